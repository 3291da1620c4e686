package com.cyrorel.rent.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.launch.Phone;

import org.robolectric.shadows.ShadowDialog;


/** Steps the account tests share: the me tab, and what the system does around the app's screens. */
final class AccountSteps {

    private AccountSteps() {
    }

    /** Opens the main screen and its me tab, and waits for the logged-in header (the profile reply). */
    static void meTab(Phone phone) {
        phone.open(new Intent(phone.app, MainActivity.class));
        phone.tap("ll_self");
        phone.until(() -> GlobalApplication.spUtils.getInt("self_user_id") > 0);
    }

    /** The date picker of the showing picker dialog. */
    static DatePicker datePicker() {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static DatePicker find(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
