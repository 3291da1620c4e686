/*
 * Hides the soft keyboard, either for one EditText or for whichever view has focus in an Activity,
 * and keeps it hidden when the Activity's window opens.
 */
package com.cyrorel.rent.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class SoftUtils {

    public static void hideSoft(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Works only while the EditText is attached; a detached view has no window token, and
        // nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 进入界面时不自动弹出键盘,已弹出的收起
     */
    public static void hideAutoSoft(Activity activity) {
        // The window mode stops the keyboard from opening on entry; the focused view's token
        // closes one already shown.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
