/*
 * A horizontal scroller whose first child can be dragged past either end by half the finger
 * distance and springs back on release. onFinishInflate picks the child, and onLayout records its
 * laid-out bounds in originalRect. dispatchTouchEvent decides on ACTION_DOWN, or on the first MOVE
 * that finds neither flag set, whether the content may be pulled. It then shifts the child's
 * layout relative to originalRect. boundBack restores that rect with a 300 ms translation and
 * clears the pull state. Touches whose x lies outside the view's width are consumed without being
 * dispatched.
 */
package com.cyrorel.rent.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;

/**
 * 仿ios回弹效果的ScrollView
 */
public class ReboundScrollView extends HorizontalScrollView {

    // 阻尼系数, 越小阻力就越大
    private static final float MOVE_FACTOR = 0.5f;

    // 松开后, 滑动回原位的动画时长
    private static final int ANIM_TIME = 300;

    // 内容容器
    private View contentView;

    // 当前能否向左、向右拉动
    private boolean canPullLeft = false;
    private boolean canPullRight = false;

    // 手指按下时的坐标
    private float startX;

    // contentView的原位置
    private Rect originalRect = new Rect();

    // 在手指滑动的过程中, contentView是否被拉动过
    private boolean isMoved = false;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the first child is used; with no children contentView stays null and touch handling
     * falls back to the default.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // contentView布局完成后, 将位置状态记录下来
        if (contentView != null) {
            // Recorded after every layout so that drags and the spring-back always use the latest
            // resting position.
            originalRect.set(contentView.getLeft(), contentView.getTop(),
                    contentView.getRight(), contentView.getBottom());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        // x equal to 0 or to the width counts as outside as well, which triggers a spring-back if
        // the content had been dragged.
        boolean isTouchOutOfScrollView = ev.getX() >= getWidth() || ev.getX() <= 0;
        if (isTouchOutOfScrollView) {
            if (isMoved) {
                // 如果手指已经滑出了ScrollView的边界, 就立即执行回弹动画
                boundBack();
            }
            // 边界外的事件直接消费, 不再分发
            return true;
        } else {
            // 处理手指拉动的逻辑
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    canPullLeft = isCanPullLeft();
                    canPullRight = isCanPullRight();
                    startX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    boundBack();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // When neither edge was reached at ACTION_DOWN, each move re-tests the edges
                    // and restarts the drag origin, so a pull measures only from the moment an
                    // edge is reached.
                    if (!canPullLeft && !canPullRight) {
                        startX = ev.getX();
                        canPullLeft = isCanPullLeft();
                        canPullRight = isCanPullRight();
                        break;
                    }

                    float nowX = ev.getX();
                    int deltaX = (int) (nowX - startX);

                    boolean shouldPullCurrentView = false;
                    // Finger moving right at the left edge, or left at the right edge, pulls the
                    // content. If both flags hold (content no wider than the view) either
                    // direction pulls.
                    if (canPullLeft && deltaX > 0) {
                        shouldPullCurrentView = true;
                    } else if (canPullRight && deltaX < 0) {
                        shouldPullCurrentView = true;
                    } else if (canPullRight && canPullLeft) {
                        shouldPullCurrentView = true;
                    }
                    if (shouldPullCurrentView) {
                        // Example: the finger moves 80 px right of startX, so the child is laid
                        // out 40 px right of originalRect.
                        int offset = (int) (deltaX * MOVE_FACTOR);
                        contentView.layout(
                                originalRect.left + offset,
                                originalRect.top,
                                originalRect.right + offset,
                                originalRect.bottom);
                        isMoved = true; // 记录contentView是否被拉动过
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 2.回弹动画执行
     */
    private void boundBack() {
        if (isMoved) {
            // With the child resting at left 0, the animation starts at the dragged offset and
            // slides to zero while the layout itself is reset at once.
            TranslateAnimation anim = new TranslateAnimation(contentView.getLeft(), originalRect.left, 0.0f, 0.0f);
            anim.setDuration(ANIM_TIME);
            contentView.startAnimation(anim);
            contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
            canPullLeft = false;
            canPullRight = false;
            isMoved = false;
        }
    }

    /**
     * 3.判断是否滚动到了最左边
     */
    private boolean isCanPullLeft() {
        // Example with content 1000 px wide in a 400 px view: at scrollX 0 this is true, and at
        // scrollX 600 it is false because 1000 is not less than 1000.
        return this.getScrollX() == 0 ||
                contentView.getWidth() < this.getWidth() + getScrollX();
    }

    /**
     * 4.判断是否滚到到了最右边
     */
    private boolean isCanPullRight() {
        // In the same example, scrollX 600 gives 1000 <= 1000, so the right edge counts as
        // reached.
        return contentView.getWidth() <= this.getWidth() + this.getScrollX();
    }
}
