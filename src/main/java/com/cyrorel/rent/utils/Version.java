/*
 * Reads this app's version name and code from its own PackageInfo.
 */
package com.cyrorel.rent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 当前应用的版本名和版本号
 */
public class Version {

    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static int getVerCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * The checked exception is rethrown as an unchecked one, so getVerName and getVerCode need no
     * throws clause.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 自己的包一定存在
            throw new IllegalStateException(e);
        }
    }
}
