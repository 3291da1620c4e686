/*
 * Reads strings, string arrays, colors, drawables and dimensions from resources. Colors and
 * drawables go through ContextCompat so the calls work on older API levels.
 */
package com.cyrorel.rent.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 读取资源
 */
public class UIUtils {

    public static String getStringResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static int getColorResource(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static String[] getArrayResource(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    public static Drawable getDrawableResource(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * 尺寸,单位 px
     */
    public static int getDimensResource(Context context, int resId) {
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a nonzero size.
        return context.getResources().getDimensionPixelSize(resId);
    }
}
