/*
 * Builds the FileProvider authority from the package name plus a fixed suffix.
 */
package com.cyrorel.rent.utils;

import android.content.Context;

/**
 * FileProvider 的 authority(与清单里声明的一致)
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
