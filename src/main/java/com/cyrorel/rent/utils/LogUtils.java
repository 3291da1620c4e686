/*
 * Writes error-level log lines under one fixed tag; a null message is logged as the text null.
 */
package com.cyrorel.rent.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "rent";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
