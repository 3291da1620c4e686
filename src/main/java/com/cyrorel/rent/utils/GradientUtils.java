/*
 * Paints a TextView's text with a horizontal blue gradient, or removes it, by setting or clearing
 * a shader on the view's paint.
 */
package com.cyrorel.rent.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import com.cyrorel.rent.R;

/**
 * 文字的横向渐变色(选中态)
 */
public class GradientUtils {

    public static void setGradient(TextView textView) {
        // The gradient spans only the width of the current text and CLAMP repeats its end colors
        // beyond it, so it has to be set again after the text changes.
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0,
                UIUtils.getColorResource(textView.getContext(), R.color.blue_01e2e6),
                UIUtils.getColorResource(textView.getContext(), R.color.blue_29d7dc),
                Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    /**
     * 去掉渐变,恢复文字本身的颜色
     */
    public static void setUnGradient(TextView textView) {
        textView.getPaint().setShader(null);
        textView.invalidate();
    }
}
