/*
 * Sets a horizontal LinearGradient shader on the text paint whenever the size changes, so text is
 * drawn with the gradient in place of the text color.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrorel.rent.R;

/**
 * 描述：● 渐变色文字：文字从左到右由 blue_01e2e6 渐变到 blue_29d7dc。
 */
public class GradientTextView extends TextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            // The gradient spans x = 0 to the full view width, padding included, and CLAMP repeats
            // the end colors beyond it. A zero width is skipped.
            getPaint().setShader(new LinearGradient(0, 0, w, 0,
                    ContextCompat.getColor(getContext(), R.color.blue_01e2e6),
                    ContextCompat.getColor(getContext(), R.color.blue_29d7dc),
                    Shader.TileMode.CLAMP));
        }
    }
}
