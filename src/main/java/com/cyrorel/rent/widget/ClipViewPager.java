/*
 * Defines only the two standard constructors and adds no behavior to ViewPager; the side-page
 * effect depends entirely on the parent layout's settings.
 */
package com.cyrorel.rent.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 描述：● 画廊式ViewPager：父布局关闭clipChildren后，左右两页露在它的边界之外。
 */
public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
