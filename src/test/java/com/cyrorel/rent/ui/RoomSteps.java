package com.cyrorel.rent.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.OrderSubmitActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.widget.calendar.CalendarPickerView;
import com.cyrorel.rent.widget.calendar.MonthCellDescriptor;

import java.time.LocalDate;
import java.time.ZoneId;

/** Steps the room and booking tests share: a room's page, its booking form, a list row, the calendar. */
final class RoomSteps {

    private RoomSteps() {
    }

    /** Opens the room's details as every list of rooms does (long extra "sriid") and waits for them. */
    static void openRoom(Phone phone, long sriId) {
        phone.open(new Intent(phone.app, RoomDetailActivity.class).putExtra("sriid", sriId));
        phone.until(() -> !phone.text("tv_room_title").isEmpty());
    }

    /** From the room's details, the booking form, loaded. */
    static void openForm(Phone phone, long sriId) {
        openRoom(phone, sriId);
        phone.tap("btn_reserve");
        phone.until(() -> phone.text("tv_pay_total").startsWith("¥"));
    }

    /** Types the guest's name, submits the form and returns the order number it made. */
    static long submit(Phone phone, String name) {
        phone.type("et_input_check_username", name);
        phone.tap("btn_submit_order");
        phone.until(() -> phone.current() instanceof OrderSubmitActivity);
        return phone.current().getIntent().getLongExtra("order_id", 0);
    }

    /** Books one room of sriId with the form's defaults (dates, best coupon); returns the order number. */
    static long book(Phone phone, long sriId) {
        openForm(phone, sriId);
        return submit(phone, "张三");
    }

    /** Goes back from the screen on top, as the back key would. */
    static void back(Phone phone) {
        phone.current().finish();
        phone.run(300);
    }

    /** Taps the view childId inside the view parentId (the counters share their inner ids). */
    static void tapIn(Phone phone, String parentId, String childId) {
        phone.view(parentId).findViewById(id(phone, childId)).performClick();
        phone.run(300);
    }

    static String textIn(Phone phone, String parentId, String childId) {
        return ((TextView) phone.view(parentId).findViewById(id(phone, childId))).getText().toString();
    }

    private static int id(Phone phone, String name) {
        return phone.app.getResources().getIdentifier(name, "id", phone.app.getPackageName());
    }

    /** Taps the row at position of the ListView with the given id. */
    static void tapRow(Phone phone, String listId, int position) {
        ListView list = phone.view(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        phone.run(300);
    }

    /** On the calendar: taps the day daysFromToday, then the day toDays, then confirms. */
    static void pickDates(Phone phone, int fromDays, int toDays) {
        tapDay(phone, fromDays);
        tapDay(phone, toDays);
        phone.tap("tv_ensure_calendar");
    }

    private static void tapDay(Phone phone, int daysFromToday) {
        long day = LocalDate.now().plusDays(daysFromToday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        CalendarPickerView calendar = phone.view("calendar_view");
        for (int month = 0; month < calendar.getAdapter().getCount(); month++) {
            calendar.setSelection(month);
            phone.run(100);
            View cell = find(calendar, day);
            if (cell != null) {
                cell.performClick();
                phone.run(100);
                return;
            }
        }
        throw new AssertionError("no calendar cell for " + LocalDate.now().plusDays(daysFromToday));
    }

    private static View find(View v, long day) {
        if (v.getTag() instanceof MonthCellDescriptor) {
            MonthCellDescriptor cell = (MonthCellDescriptor) v.getTag();
            return cell.isCurrentMonth() && cell.getDate().getTime() == day ? v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
