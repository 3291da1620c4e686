/*
 * Clips the image content to a rounded rectangle covering the whole view on every draw. The
 * background is drawn before onDraw and is not clipped.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 描述：● 圆角图片：按圆角矩形裁剪后再绘制。
 */
public class RouondImageView extends ImageView {
    /**
     * Reused on every frame so onDraw allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RouondImageView(Context context) {
        this(context, null);
    }

    public RouondImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 圆角半径 6dp
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save/restore keeps the clip from affecting anything drawn after the image content.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
