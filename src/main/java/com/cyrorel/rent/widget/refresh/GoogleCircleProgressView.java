/*
 * Draws a loading spinner: a round-capped stroked arc whose start angle turns once every ROUND_MS
 * while its length grows and shrinks. The arc sits in the largest centred square inside the
 * padding. Each onDraw works out the frame from the uptime clock and asks for the next frame, so
 * no separate timer drives the animation.
 */
package com.cyrorel.rent.widget.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.cyrorel.rent.R;

/**
 * 描述：● 加载中的转圈：一段圆弧边转边伸缩，显示时持续刷新。
 */
public class GoogleCircleProgressView extends View {
    /**
     * 转一圈的毫秒数
     */
    private static final long ROUND_MS = 1200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public GoogleCircleProgressView(Context context) {
        this(context, null);
    }

    public GoogleCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.blue_29d7dc));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the stroke is not clipped at the square's
        // edges.
        float half = paint.getStrokeWidth() / 2;
        // Uses the smaller content side so the circle stays round. Example: 100×60 content gives a
        // 60 square, offset 20 from the left padding.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        // 起点匀速旋转，弧长在 30°～270° 之间往复
        float fraction = (SystemClock.uptimeMillis() % ROUND_MS) / (float) ROUND_MS;
        // Example: fraction 0.25, that is 300ms into a round, puts the start at 90°.
        float start = 360f * fraction;
        // sin(π·fraction) peaks at fraction 0.5, giving a sweep of 270°, and is 0 at the round's
        // start, giving 30°.
        float sweep = 30f + 240f * (float) Math.abs(Math.sin(Math.PI * fraction));
        // useCenter false draws only the arc, with no lines to the centre.
        canvas.drawArc(oval, start, sweep, false, paint);
        // 只在被绘制时请求下一帧，隐藏后自然停止
        postInvalidateOnAnimation();
    }
}
