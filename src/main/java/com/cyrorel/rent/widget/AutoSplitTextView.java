/*
 * Every setText call lands in the overridden two-argument setText, which keeps the original text
 * and shows a copy with a break inserted wherever the next character would overflow the content
 * width. When the width changes, the stored original is split again, so breaks never pile up.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述：● 按字符自动换行的TextView：中英文混排时系统按单词换行会留下大片空白，这里按可用宽度逐字断行。
 */
public class AutoSplitTextView extends TextView {
    /**
     * 调用者设置的原文；每次宽度变化都从原文重新断行。
     */
    private CharSequence mRawText;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mRawText = text;
        super.setText(autoSplit(text), type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && mRawText != null) {
            // 布局过程中不能改文字，放到下一轮消息里
            post(new Runnable() {
                @Override
                public void run() {
                    setText(mRawText);
                }
            });
        }
    }

    /**
     * 按控件的可用宽度逐字断行；宽度未知时原样返回。
     */
    private CharSequence autoSplit(CharSequence text) {
        // Before the first layout the width is 0, so the text is shown unsplit until onSizeChanged
        // posts the re-split.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (text == null || width <= 0) {
            return text;
        }
        TextPaint paint = getPaint();
        // Carriage returns are dropped, and the limit -1 keeps trailing empty lines, so the
        // caller's own line breaks survive.
        String[] lines = text.toString().replaceAll("\r", "").split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            if (i > 0) {
                sb.append('\n');
            }
            String line = lines[i];
            float lineWidth = 0;
            for (int j = 0; j < line.length(); j++) {
                char c = line.charAt(j);
                float w = paint.measureText(String.valueOf(c));
                // With width 100 and characters 30 px wide, three fit (90) and the fourth (120)
                // starts a new line. The lineWidth > 0 check puts a character wider than the whole
                // line on a line of its own instead of leaving an empty line.
                if (lineWidth + w > width && lineWidth > 0) {
                    sb.append('\n');
                    lineWidth = 0;
                }
                sb.append(c);
                lineWidth += w;
            }
        }
        // The result is a plain String, so spans in the original text are not carried over.
        return sb.toString();
    }
}
