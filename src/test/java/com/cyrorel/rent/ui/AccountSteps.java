package com.cyrorel.rent.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.launch.Phone;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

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

    /**
     * Stops the screens under the one on top, as Android stops an activity a full-screen one
     * covers, so that coming back runs their onRestart / onStart (Phone only pauses them).
     */
    @SuppressWarnings("unchecked")
    static void stopCovered(Phone phone) {
        try {
            Field field = Phone.class.getDeclaredField("stack");
            field.setAccessible(true);
            List<ActivityController<?>> stack = (List<ActivityController<?>>) field.get(phone);
            for (ActivityController<?> c : stack.subList(0, stack.size() - 1)) {
                if (!c.get().isFinishing()) {
                    c.stop();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
