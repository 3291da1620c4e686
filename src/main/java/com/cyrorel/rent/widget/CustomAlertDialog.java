/*
 * Process-wide singleton. It keeps only the last dialog from createDialog, which show and dismiss
 * act on; popup windows are returned to the caller and never stored. Every popup is focusable and
 * has a transparent background drawable. Methods that cast the context need an Activity.
 */
package com.cyrorel.rent.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 对话框和弹出窗口。
 * createDialog 建好对话框(由调用方 show),createPopupwindow 建好下拉窗口(由调用方 showAsDropDown);
 * picturePopupwindow(底部)和 updatePopupwindow(居中)建好后直接弹出并把背景调暗,
 * 调用方在关闭时用 backgroundAlpha(context, 1f) 恢复。
 */
public class CustomAlertDialog {

    private static final CustomAlertDialog instance = new CustomAlertDialog();
    /**
     * Replaced on each createDialog, so show and dismiss reach only the newest dialog. Calling
     * show before any createDialog, or after dismiss, finds it null.
     */
    private AlertDialog dialog;

    private CustomAlertDialog() {
    }

    public static CustomAlertDialog getInstance() {
        return instance;
    }

    public AlertDialog createDialog(Context context, View view) {
        dialog = new AlertDialog.Builder(context).setView(view).create();
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Reset even when the dialog was not showing, so the next show needs a new createDialog.
        dialog = null;
    }

    /**
     * 宽度占满、高度自适应,点外面关闭
     */
    public PopupWindow createPopupwindow(Context context, View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside-touchable together with the transparent background drawable lets a touch outside
        // close the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popupWindow;
    }

    /**
     * 从屏幕底部弹出(选图、选性别等)
     */
    public PopupWindow picturePopupwindow(Context context, View view) {
        PopupWindow popupWindow = createPopupwindow(context, view);
        showAt(context, popupWindow, Gravity.BOTTOM);
        return popupWindow;
    }

    /**
     * 在屏幕中间弹出(版本更新)
     */
    public PopupWindow updatePopupwindow(Context context, View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Unlike the bottom popup, a touch outside does not close this one.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAt(context, popupWindow, Gravity.CENTER);
        return popupWindow;
    }

    /**
     * 设置界面背景的透明度,1f 为不透明
     */
    public void backgroundAlpha(Context context, float alpha) {
        // Throws ClassCastException when the context is not an Activity. The alpha applies to the
        // whole activity window.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 等界面的窗口就绪后再弹出
     */
    private void showAt(final Context context, final PopupWindow popupWindow, final int gravity) {
        final View decorView = ((Activity) context).getWindow().getDecorView();
        // Posting to the decor view delays showing until the activity window is attached, since
        // showAtLocation needs its window token.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                // If the activity is finishing by then, both the show and the dimming are skipped,
                // so no restore is needed in that case.
                if (!((Activity) context).isFinishing()) {
                    popupWindow.showAtLocation(decorView, gravity, 0, 0);
                    backgroundAlpha(context, 0.5f);
                }
            }
        });
    }
}
