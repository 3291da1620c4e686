/*
 * Shows short toasts through the application context, so callers need no Activity. There is one
 * overload for a resource id and one for text.
 */
package com.cyrorel.rent.utils;

import android.widget.Toast;

import com.cyrorel.rent.app.GlobalApplication;

/**
 * 短时间的提示
 */
public class ToastUtils {

    public static void showShort(int resId) {
        Toast.makeText(GlobalApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(GlobalApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
