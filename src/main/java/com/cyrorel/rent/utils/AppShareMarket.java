package com.cyrorel.rent.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.cyrorel.rent.app.GlobalApplication;

/**
 * 应用市场:检查市场是否安装,跳到市场里本应用的详情页
 */
public class AppShareMarket {

    private static final AppShareMarket instance = new AppShareMarket();

    private AppShareMarket() {
    }

    public static AppShareMarket getInstance() {
        return instance;
    }

    /**
     * 包名对应的应用是否已安装
     */
    public boolean checkPackage(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when nothing with that name is
            // installed, which is mapped to false.
            GlobalApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 在指定的应用市场里打开应用的详情页
     *
     * @param appPackage    要打开的应用包名
     * @param marketPackage 应用市场的包名
     */
    public void jumpToMarket(String appPackage, String marketPackage, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        intent.setPackage(marketPackage);
        // NEW_TASK lets this start from a non-Activity context; if marketPackage is not installed,
        // startActivity throws ActivityNotFoundException, so checkPackage is the guard.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
