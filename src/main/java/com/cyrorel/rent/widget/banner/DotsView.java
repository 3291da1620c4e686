/*
 * LinearLayout that implements HintView through the public mHintView field: initView recreates one
 * child view per page, and setCurrent recolors all of them.
 */
package com.cyrorel.rent.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 描述：● 轮播图下方的圆点指示器：每张图一个点，当前那张的点为白色，其余半透明。
 * 交给BannerViewPager的是它的mHintView。
 */
public class DotsView extends LinearLayout {

    public HintView mHintView = new HintView() {
        @Override
        public void initView(int length, int gravity) {
            // Old dots are removed first, so calling initView again with a new count never leaves
            // extra dots.
            removeAllViews();
            setGravity(gravity);
            // 只有一张图时不显示圆点
            if (length <= 1) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            // 6 dp dots with 3 dp on each side, e.g. 18 px and 9 px at density 3.
            int size = (int) (6 * density);
            int margin = (int) (3 * density);
            for (int i = 0; i < length; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(margin, 0, margin, 0);
                dot.setLayoutParams(params);
                addView(dot);
            }
            setCurrent(0);
        }

        @Override
        public void setCurrent(int current) {
            for (int i = 0; i < getChildCount(); i++) {
                // Each dot gets a new drawable, since a shared GradientDrawable would recolor
                // every dot at once. An index outside 0..count-1 leaves no dot white. With one
                // page or none there are no children, so nothing happens.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
                getChildAt(i).setBackground(drawable);
            }
        }
    };

    public DotsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
