/*
 * Shrinks and fades ViewPager pages in proportion to their distance from the current page, capped
 * at one page away. setType switches each effect on or off; both are on by default.
 */
package com.cyrorel.rent.widget.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 描述：● 画廊切换效果：当前页原大、不透明，两侧的页按离中间的距离缩小、变淡。
 */
public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private boolean hasScale = true;
    private boolean hasAlpha = true;

    /**
     * @param hasScale 是否缩放两侧的页
     * @param hasAlpha 是否让两侧的页变淡
     */
    public void setType(boolean hasScale, boolean hasAlpha) {
        this.hasScale = hasScale;
        this.hasAlpha = hasAlpha;
    }

    /**
     * @param position 页相对当前页的位置：0为当前页，-1/1为左右相邻页
     */
    @Override
    public void transformPage(View page, float position) {
        // 超出一页之外的按一页算
        float offset = Math.min(1f, Math.abs(position));
        if (hasScale) {
            // Example: position 0.5 gives offset 0.5 and scale 1 − 0.15 × 0.5 = 0.925. Any page
            // one or more pages away stays at 0.85.
            float scale = 1f - (1f - MIN_SCALE) * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        if (hasAlpha) {
            // Alpha falls linearly to 0.5 at one page away, for example 0.75 at position −0.5.
            page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
        }
    }
}
