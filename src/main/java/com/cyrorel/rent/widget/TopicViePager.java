/*
 * A ViewPager that tracks how far the finger has moved since ACTION_DOWN. While the horizontal
 * travel exceeds the vertical, it asks the parent given to setNestedpParent not to intercept
 * further events, so an enclosing scroller does not take sideways swipes. In both cases the event
 * then goes to ViewPager's own handling. Dispatch and interception pass through unchanged, and
 * positions are logged on each event.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cyrorel.rent.utils.LogUtils;

/**
 * className:TopicViePager
 * 描述：专题viewPager
 */

public class TopicViePager extends ViewPager {
    private float startX;
    private float currentX;
    private float startY;
    private float currentY;
    /**
     * May stay null, in which case the pager never asks any parent to stop intercepting.
     */
    private ViewGroup parent;

    public TopicViePager(Context context) {
        super(context);
    }

    public TopicViePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置嵌套的父控件
     */
    public void setNestedpParent(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        boolean completeresponse;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Reset on DOWN so that the comparison below sees 0 against 0 and leaves the
                // parent free until the finger moves.
                currentX = 0;
                currentY = 0;
                LogUtils.e(startX + "   ：  start   " + startY);
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = ev.getX() - startX;
                currentY = ev.getY() - startY;
                LogUtils.e(currentX + "   ：  move   " + currentY);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // 横向滑动为主时, 禁止父控件拦截事件
        float dx = Math.abs(currentX);
        float dy = Math.abs(currentY);
        LogUtils.e(dx + "   ：  dd   " + dy);
        // Ties, including a diagonal of exactly equal travel, count as vertical and do not block
        // the parent.
        if (dx > dy) {
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

            completeresponse = super.onTouchEvent(ev);

        }else {
            completeresponse = super.onTouchEvent(ev);
        }
        return completeresponse;
    }
}
