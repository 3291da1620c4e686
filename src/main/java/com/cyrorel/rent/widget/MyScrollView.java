/*
 * On each ACTION_DOWN it asks its ancestors not to intercept the gesture, so drags inside it are
 * not taken over by an enclosing list. Otherwise it behaves as a normal ScrollView.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 描述：● 列表条目里的ScrollView：按下时让父控件不要拦截，这样条目内的文字可以自己滚动。
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
