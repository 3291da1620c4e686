/*
 * Robolectric tests drive the quick search, destination and calendar screens through a Phone
 * helper and a test backend started in setUp. They run on a 360×1600 dp screen, so more rows and
 * calendar cells are laid out. The tests fill in fields one at a time and check the refusal toast
 * for each missing field. They then follow each chosen value into the intent of the room list that
 * opens, or into the calendar's result. The calendar helpers build dates relative to today and
 * find each day's cell by walking the view tree.
 */
package com.cyrorel.rent.ui.discovery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.DeviceGeocoder;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.CalendarActivity;
import com.cyrorel.rent.ui.activity.DestinationActivity;
import com.cyrorel.rent.ui.activity.NearbyHouseActivity;
import com.cyrorel.rent.ui.activity.QuickSearchActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.widget.calendar.CalendarCellView;
import com.cyrorel.rent.widget.calendar.CalendarPickerView;
import com.cyrorel.rent.widget.calendar.MonthCellDescriptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D4 quick search, D5 destination, D6 calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SearchTest {

    private Phone phone;

    @Before
    public void setUp() {
        // The backend starts before the Phone is created. Each test then opens its first screen
        // itself.
        Phone.backend();
        phone = new Phone();
    }

    /**
     * Finishing the current activity stands in for pressing back, and run(100) lets the screen
     * below return.
     */
    private void back() {
        phone.current().finish();
        phone.run(100);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Calendar.add rolls over month and year ends, so day(1) on the last day of a month is the 1st
     * of the next. day(0) is today at the current time of day.
     */
    private static Date day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, fromToday);
        return c.getTime();
    }

    /**
     * Dates are formatted as yyyy-MM-dd, the form the app's date extras and calendar texts are
     * compared against.
     */
    private static String ymd(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /** The calendar's cell for the day, as laid out on screen. */
    private CalendarCellView cell(Date date) {
        // The cell is searched for in the laid-out view tree, so a day outside the months on
        // screen fails with "no cell".
        CalendarCellView found = find(phone.view("calendar_view"), ymd(date));
        if (found == null) {
            throw new AssertionError("no cell " + ymd(date));
        }
        return found;
    }

    private CalendarCellView find(View v, String ymd) {
        if (v instanceof CalendarCellView) {
            MonthCellDescriptor c = (MonthCellDescriptor) v.getTag();
            // A month grid also shows the edge days of the neighbouring months. Requiring
            // isCurrentMonth makes a date match only the cell in its own month.
            return c.isCurrentMonth() && ymd(c.getDate()).equals(ymd) ? (CalendarCellView) v : null;
        }
        // The search is depth-first and returns the first matching cell.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CalendarCellView found = find(((ViewGroup) v).getChildAt(i), ymd);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<String> selected() {
        List<String> days = new ArrayList<>();
        for (Date d : phone.<CalendarPickerView>view("calendar_view").getSelectedDates()) {
            days.add(ymd(d));
        }
        return days;
    }

    /**
     * Types the text as a user does, a character at a time so the suggestions come, and taps the
     * first one. (This host leaves windows hidden; the dropdown needs its window shown and focused
     * while the user types, so it is shown just for that.)
     */
    private void pickSuggestion(String text) {
        // The window's focus and visibility are changed through the ViewRootImpl shadow.
        // Visibility is set back to false after the pick.
        android.view.ViewRootImpl window = phone.current().getWindow().getDecorView().getViewRootImpl();
        org.robolectric.shadows.ShadowViewRootImpl root = org.robolectric.shadow.api.Shadow.extract(window);
        root.callWindowFocusChanged(true);
        window.dispatchAppVisibility(true);
        phone.view("act_destination").requestFocus();
        // Each prefix is typed in turn with run(300) after it, for example "西" and then "西湖", so
        // the suggestions can arrive.
        for (int i = 1; i <= text.length(); i++) {
            phone.type("act_destination", text.substring(0, i));
            phone.run(300);
        }
        phone.view("tv_address").performClick();
        window.dispatchAppVisibility(false);
        phone.run(300);
    }

    @Test
    public void quickSearchRefusesMissingFieldsThenListsRoomsNearThePickedPlaceOnThoseDates() {
        phone.home();
        phone.tap("ll_first_quick_serch_house");
        assertEquals(QuickSearchActivity.class, phone.current().getClass());
        assertEquals(phone.app.getString(R.string.first_popupwindow_title), phone.text("tv_title"));
        phone.tap("btn_search_rom");
        assertEquals(phone.app.getString(R.string.select_destination), toast());

        phone.tap("ll_address");
        assertEquals(DestinationActivity.class, phone.current().getClass());
        pickSuggestion("西湖");
        assertEquals(QuickSearchActivity.class, phone.current().getClass());
        assertEquals("杭州西湖风景区", phone.text("tv_destination"));
        phone.tap("btn_search_rom");
        assertEquals(phone.app.getString(R.string.select_date), toast());

        phone.tap("ll_check_in_out_date");
        assertEquals(CalendarActivity.class, phone.current().getClass());
        cell(day(1)).performClick();
        cell(day(3)).performClick();
        phone.tap("tv_ensure_calendar");
        // The range from day 1 to day 3 is shown as 2 days, with two spaces before "共".
        assertEquals(ymd(day(1)) + " - " + ymd(day(3)) + "  共2天", phone.text("tv_check_date"));

        // The geocoder's answer is set before the search, because the search locates the picked
        // place.
        DeviceGeocoder.answer("杭州市", "北山街");
        phone.tap("btn_search_rom");
        assertEquals(NearbyHouseActivity.class, phone.current().getClass());
        Intent search = phone.current().getIntent();
        assertEquals("quick_search_state", search.getStringExtra("room_list_state"));
        assertEquals(ymd(day(1)), search.getStringExtra("selecte_start_date"));
        assertEquals(ymd(day(3)), search.getStringExtra("selecte_end_date"));
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getChildCount() > 0);
        assertEquals("杭州", phone.text("tv_first_title_name"));
        assertEquals("杭州西湖风景区", phone.text("gt_location_address"));
        // near the place and free both nights: 断桥边 (402) is let on the second night
        assertEquals(2, phone.<RecyclerView>view("swipe_target").getAdapter().getItemCount());
        assertEquals("河坊街·南宋御街旁的单间", phone.text("tv_first_popular_house_img_title"));
    }

    @Test
    public void calendarShowsARoomsPricesAndLetDaysAndReturnsAChosenRange() {
        // the room page shows its calendar for looking only
        Intent room = new Intent(phone.app, RoomDetailActivity.class);
        room.putExtra("sriid", 101L);
        phone.open(room);
        // run(1000) gives the room page time to load before its calendar opens.
        phone.run(1000);
        phone.tap("gt_check_calendar");
        assertEquals(CalendarActivity.class, phone.current().getClass());
        // The wait holds until day 3 shows "已租", which means the room's calendar data has arrived.
        phone.until(() -> cell(day(3)).getDayOfMonthTextView().getText().toString().contains("已租"));
        assertTrue(cell(day(1)).getDayOfMonthTextView().getText().toString().contains("¥"));
        assertEquals(View.GONE, phone.view("tv_ensure_calendar").getVisibility());
        cell(day(5)).performClick();
        // Clicking day 5 in this view-only calendar leaves the selection as today alone.
        assertEquals(Arrays.asList(ymd(day(0))), selected());
        back();
        // The two backs close the calendar and then the room page.
        back();

        // the booking form's calendar: priced, selectable, a let day cannot start a stay
        Intent booking = new Intent(phone.app, CalendarActivity.class);
        // This caller passes the room id under "sriRid". It also passes a range selection with
        // prices and an existing stay from day 1 to day 2.
        booking.putExtra("sriRid", 101L);
        booking.putExtra("calendar_single", false);
        booking.putExtra("calendar_price_display", true);
        booking.putExtra("selecte_start_date", ymd(day(1)));
        booking.putExtra("selecte_end_date", ymd(day(2)));
        Activity calendar = phone.open(booking);
        phone.until(() -> cell(day(3)).getDayOfMonthTextView().getText().toString().contains("已租"));
        assertEquals(Arrays.asList(ymd(day(1)), ymd(day(2))), selected());
        // a stay over the let days is shown refused; a day chosen after it shows chosen
        cell(day(2)).performClick();
        cell(day(5)).performClick();
        phone.run(100);
        // A stay from day 2 to day 5 crosses the let day 3, so day 5 is not shown as chosen, which
        // means its text is not white.
        assertTrue(cell(day(5)).getDayOfMonthTextView().getCurrentTextColor() != Color.WHITE);
        cell(day(5)).performClick();
        phone.run(100);
        // Clicking day 5 again makes it a new start, and its text turns white.
        assertEquals(Color.WHITE, cell(day(5)).getDayOfMonthTextView().getCurrentTextColor());
        phone.tap("tv_ensure_calendar");
        // With only a start chosen, confirming is refused with select_date.
        assertEquals(phone.app.getString(R.string.select_date), toast());
        cell(day(3)).performClick();
        // Clicking the let day 3 does not change the selection, which stays day 5 alone.
        assertEquals(Arrays.asList(ymd(day(5))), selected());
        cell(day(7)).performClick();
        phone.tap("tv_ensure_calendar");
        Intent result = shadowOf(calendar).getResultIntent();
        assertEquals(ymd(day(5)), result.getStringExtra("start_time_into"));
        assertEquals(ymd(day(7)), result.getStringExtra("end_time_into"));
        // The range from day 5 to day 7 returns a day_gap of 2 and the text "共2天", under the app's
        // key names.
        assertEquals(2, result.getIntExtra("day_gap", 0));
        assertEquals("共2天", result.getStringExtra("day_gap_coutn"));
    }

    @Test
    public void destinationListsHotAndAllCitiesSuggestsPlacesAndOpensTheirRoomLists() {
        phone.home();
        phone.tap("rl_first_search");
        assertEquals(DestinationActivity.class, phone.current().getClass());
        // The wait ends when the all-city list holds more than one entry, which means the city
        // data has loaded.
        phone.until(() -> phone.<ListView>view("public_allcity_list").getAdapter().getCount() > 1);
        phone.run(200);
        assertEquals(6, phone.<GridView>view("gv_city_label").getAdapter().getCount());
        phone.tap("btn_search_ensure");
        assertEquals(phone.app.getString(R.string.input_search), toast());

        // The geocoder's answer is set before the suggestion pick, because opening the room list
        // locates the place.
        DeviceGeocoder.answer("杭州市", "北山街");
        pickSuggestion("西湖");
        assertEquals(NearbyHouseActivity.class, phone.current().getClass());
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getChildCount() > 0);
        assertEquals("杭州", phone.text("tv_first_title_name"));
        assertEquals("杭州西湖风景区", phone.text("gt_location_address"));
        // the rooms within reach of the place, nearest first
        assertEquals("距搜索位置1.4km/", phone.text("tv_first_popular_house_location"));
        back();

        // the pinyin index: 北京 under B opens its rooms
        ListView all = phone.view("public_allcity_list");
        GridView b = null;
        // Only laid-out rows are scanned, and the last row headed B wins. If no B row is visible,
        // b stays null and the click below throws.
        for (int i = 0; i < all.getChildCount(); i++) {
            TextView letter = (TextView) all.getChildAt(i).findViewById(R.id.tv_letter);
            if (letter != null && "B".equals(letter.getText().toString())) {
                b = (GridView) all.getChildAt(i).findViewById(R.id.gv_city_label);
            }
        }
        // The first city under B opens in popular mode with area code 110100 and the title "北京".
        b.performItemClick(b.getChildAt(0), 0, 0);
        phone.run(300);
        assertEquals("popular_state", phone.current().getIntent().getStringExtra("room_list_state"));
        assertEquals("110100", phone.current().getIntent().getStringExtra("city_area_code"));
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getChildCount() > 0);
        assertEquals("北京", phone.text("tv_first_title_name"));
        assertEquals("故宫旁·四合院大床房", phone.text("tv_first_popular_house_img_title"));
    }
}
