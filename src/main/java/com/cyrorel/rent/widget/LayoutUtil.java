/*
 * Each call registers a global-layout listener on root. After every layout pass it rechecks the
 * visible window frame and scrolls root by the amount that scrollToView is hidden.
 */
package com.cyrorel.rent.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把根布局上移,让 scrollToView 露在键盘上方;键盘收起时复位
 */
public class LayoutUtil {

    public static void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // 被键盘遮住的高度,超过 100px 认为键盘弹出
                int invisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (invisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // Window coordinates already include the current scroll, so adding the
                    // remaining overlap to getScrollY converges. Once the view's bottom is above
                    // rect.bottom the value is ≤ 0 and nothing changes.
                    int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                    if (scrollHeight > 0) {
                        root.scrollTo(0, root.getScrollY() + scrollHeight);
                    }
                } else {
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
