/*
 * Shows a dialog that asks the user to grant a permission in settings. Both public methods pick a
 * settings intent and end in showDialog, whose positive button starts that intent and whose
 * negative button only closes the dialog.
 */
package com.cyrorel.rent.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * 权限被拒绝后提示用户去设置里开启
 */
public class PermissionUtils {

    /**
     * 提示后打开本应用的系统设置页
     */
    public static void AskForPermission(final Context context, String message) {
        // Targets this app's details page in system settings, named by the package: Uri.
        showDialog(context, message, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * 华为等系统有自己的权限管理:装有华为手机管家时打开它的权限管理页,否则同 AskForPermission
     */
    public static void AskForHuaWeiPermission(final Context context, String message) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"));
        // resolveActivity is null when that component is not installed, so the generic app details
        // page is used instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
        }
        showDialog(context, message, intent);
    }

    private static void showDialog(final Context context, String message, final Intent settings) {
        // The context has to be an Activity: the dialog needs its window, and the settings intent
        // carries no NEW_TASK flag.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(settings);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
