/*
 * Robolectric tests for the room booking form, its price and coupon figures, the fee breakdown,
 * the submitted-order page and the order they create. Each test starts a backend and signs in
 * during setUp, opens the form through RoomSteps, and then changes counts or dates. Expected
 * prices are worked out from the single-night total first read off the screen, so the tests depend
 * on no fixed price. Two tests stop the backend to check how screens behave when a load fails, and
 * they start it again in finally blocks.
 */
package com.cyrorel.rent.ui;

import android.content.Intent;
import android.widget.ListView;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.CalendarActivity;
import com.cyrorel.rent.ui.activity.CheckDetailsActivity;
import com.cyrorel.rent.ui.activity.CounponActivity;
import com.cyrorel.rent.ui.activity.OrderDetailsActvity;
import com.cyrorel.rent.ui.activity.OrderMakeOutActivity;
import com.cyrorel.rent.ui.activity.OrderSubmitActivity;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import rentserver.RoomBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** R6 booking form and its checks, R9 fee breakdown, R10 order submitted; the order they make. */
@RunWith(RobolectricTestRunner.class)
public class RoomBookingTest {

    private Phone phone;
    /**
     * This is the sign-in name from setUp, needed where the backend is asked to change that user's
     * coupons.
     */
    private String user;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
        user = phone.signIn();
    }

    @Test
    public void bookingMakesTheOrderTheListAndDetailsShow() {
        RoomSteps.openForm(phone, 703);
        assertEquals("黑龙潭·安静小栈", phone.text("ast_order_room_title"));
        String today = LocalDate.now().toString();
        assertEquals(today, phone.text("tv_check_in_date"));
        assertEquals(LocalDate.now().plusDays(1).toString(), phone.text("tv_check_out_date"));
        String total = phone.text("tv_pay_total");
        // The first character, the currency sign, is removed. What is left is the price of one
        // room for the default single night, which every later figure is scaled from.
        double night = Double.parseDouble(total.substring(1));
        // two rooms, two guests; the best coupon (满200减30) was chosen by the server
        RoomSteps.tapIn(phone, "add_delete_rooms_count", "ll_add");
        RoomSteps.tapIn(phone, "add_delete_check_persons_count", "ll_add");
        assertEquals("2套", RoomSteps.textIn(phone, "add_delete_rooms_count", "tv_count"));
        assertEquals("2人", RoomSteps.textIn(phone, "add_delete_check_persons_count", "tv_count"));
        // Two rooms double the total. The money helper formats to two decimals, so a night of 119
        // would give 238.00.
        assertEquals(money(2 * night), phone.text("tv_pay_total").substring(1));
        assertEquals("-¥30.00", phone.text("tv_counpon_value"));
        // The amount actually paid is shown without a currency sign, unlike tv_pay_total, and is
        // the doubled total less the 30 coupon.
        assertEquals(money(2 * night - 30), phone.text("tv_order_pay_acture"));

        long soiId = RoomSteps.submit(phone, "李四");
        assertTrue(soiId > 0);
        assertEquals(phone.app.getString(R.string.order_serial_number) + soiId, phone.text("tv_order_serial_num"));
        assertEquals(phone.app.getString(R.string.room_title) + "黑龙潭·安静小栈", phone.text("tv_order_name"));
        // Check-in today and check-out tomorrow are shown as one day.
        assertEquals(today + "至" + LocalDate.now().plusDays(1) + " 共1天", phone.text("tv_order_type"));

        phone.tap("ll_order_submit_to_detials");
        assertEquals(OrderDetailsActvity.class, phone.current().getClass());
        // The details screen loads the order by itself, so the test waits for the serial number
        // before reading the other fields.
        phone.until(() -> String.valueOf(soiId).equals(phone.text("tv_order_place_serial_number")));
        assertEquals("李四", phone.text("tv_order_room_book_person"));
        assertEquals("2套", phone.text("tv_order_room_nums"));
        assertEquals("2人", phone.text("tv_order_room_person_count"));
        // The details screen prints prices with Java's double toString, not the two-decimal
        // format. For example, 238.0 shows as ¥238.0, and the coupon shows as -¥30.0.
        assertEquals("¥" + 2 * night, phone.text("tv_order_room_price"));
        assertEquals("-¥30.0", phone.text("tv_order_room_price_coupon"));
        assertEquals("¥" + (2 * night - 30), phone.text("tv_order_room_pay"));

        phone.open(new Intent(phone.app, MainActivity.class));
        phone.tap("ll_orderlist");
        phone.until(() -> phone.view("tv_order_name") != null);
        assertEquals("黑龙潭·安静小栈", phone.text("tv_order_name"));
        assertEquals("2套", phone.text("tv_order_count"));
        // The list row's pay text only has to end with the paid amount, so any label before it
        // does not matter.
        assertTrue(phone.text("tv_order_pay").endsWith("¥" + (2 * night - 30)));
    }

    @Test
    public void couponRowOpensThePickerWhenTheFormCouldNotLoad() {
        // The backend is stopped so the form cannot load its data. The finally block starts it
        // again even if an assertion fails.
        Phone.stopBackend();
        try {
            // room_id is passed as a long (703L). An int extra would be stored under a different
            // type.
            phone.open(new Intent(phone.app, OrderMakeOutActivity.class).putExtra("is_order", true).putExtra("room_id", 703L));
            phone.run(500);
            phone.tap("ll_counpon");
            assertEquals(CounponActivity.class, phone.current().getClass());
        } finally {
            Phone.backend();
        }
    }

    @Test
    public void formRefusesAMissingOrWrongPhoneAMissingNameAndAnUntickedAgreement() {
        RoomSteps.openForm(phone, 703);
        // The checks are tested in the order the form applies them: an empty phone first, then a
        // phone too short, then, with a valid phone, the missing guest name.
        phone.type("et_input_check_phone", "");
        phone.tap("btn_submit_order");
        assertEquals(phone.app.getString(R.string.input_user_phone), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_check_phone", "1370000");
        phone.tap("btn_submit_order");
        assertEquals(phone.app.getString(R.string.login_corrent_phone_number), ShadowToast.getTextOfLatestToast());
        phone.type("et_input_check_phone", "13712345678");
        phone.tap("btn_submit_order");
        assertEquals(phone.app.getString(R.string.input_reserve_name), ShadowToast.getTextOfLatestToast());
        phone.run(500);
        assertEquals(OrderMakeOutActivity.class, phone.current().getClass());
        // the agreement: unticked, the order cannot be submitted; its text opens the agreement page
        phone.tap("cb_selected");
        assertFalse(phone.view("btn_submit_order").isClickable());
        phone.tap("cb_selected");
        assertTrue(phone.view("btn_submit_order").isClickable());
        phone.tap("gt_protocol");
        assertEquals(TourismFingerpostActivity.class, phone.current().getClass());
        // The agreement page is the same activity used for other content, and the protocal extra
        // set to true selects the agreement.
        assertTrue(phone.current().getIntent().getBooleanExtra("protocal", false));
    }

    @Test
    public void datesWithARentedNightLeaveNoRoomsAndTheFormRefuses() {
        // 什刹海 has one room, rented on the 5th to 7th day from today
        RoomSteps.openForm(phone, 102);
        phone.tap("ll_date");
        assertEquals(CalendarActivity.class, phone.current().getClass());
        phone.run(500);
        // The offsets are days from today, so check-in at today plus 4 is the fifth day. Its two
        // nights fall in the rented span and leave no room.
        RoomSteps.pickDates(phone, 4, 6);
        assertEquals(OrderMakeOutActivity.class, phone.current().getClass());
        phone.until(() -> phone.text("tv_room_residue").equals("剩余0套"));
        assertEquals(LocalDate.now().plusDays(4).toString(), phone.text("tv_check_in_date"));
        assertEquals("共2天", phone.text("tv_check_day"));
        phone.type("et_input_check_username", "王五");
        phone.tap("btn_submit_order");
        assertEquals(phone.app.getString(R.string.no_room_cant_reserve), ShadowToast.getTextOfLatestToast());
        assertEquals(OrderMakeOutActivity.class, phone.current().getClass());
    }

    @Test
    public void modifyingAnOrderKeepsItsGuestsAndPricesEachRoom() {
        // no coupon left: the order is made and changed without one
        RoomBackend.expireCoupons(Phone.backend(), user);
        RoomSteps.openForm(phone, 203);
        assertEquals("无可用优惠劵", phone.text("tv_counpon_value"));
        double night = Double.parseDouble(phone.text("tv_pay_total").substring(1));
        RoomSteps.tapIn(phone, "add_delete_rooms_count", "ll_add");
        long soiId = RoomSteps.submit(phone, "赵六");

        // "modify order" from the order, as the order list and details send it
        phone.open(new Intent(phone.app, OrderMakeOutActivity.class).putExtra("order_id", soiId).putExtra("room_id", 203L));
        phone.until(() -> phone.text("tv_pay_total").startsWith("¥"));
        assertEquals("赵六", phone.text("et_input_check_username"));
        assertEquals("2套", RoomSteps.textIn(phone, "add_delete_rooms_count", "tv_count"));
        assertEquals("1人", RoomSteps.textIn(phone, "add_delete_check_persons_count", "tv_count"));
        assertEquals(money(2 * night), phone.text("tv_pay_total").substring(1));
        // Removing one room halves the total back to a single room's price.
        RoomSteps.tapIn(phone, "add_delete_rooms_count", "ll_delta");
        assertEquals(money(night), phone.text("tv_pay_total").substring(1));

        phone.tap("btn_submit_order");
        phone.until(() -> phone.current() instanceof OrderSubmitActivity);
        // The submitted page carries the same order id, which shows the order was changed and not
        // made again.
        assertEquals(soiId, phone.current().getIntent().getLongExtra("order_id", 0));
        phone.tap("ll_order_submit_to_detials");
        phone.until(() -> String.valueOf(soiId).equals(phone.text("tv_order_place_serial_number")));
        assertEquals("1套", phone.text("tv_order_room_nums"));
        assertEquals("1人", phone.text("tv_order_room_person_count"));
        assertEquals("¥" + night, phone.text("tv_order_room_price"));
        assertEquals("¥" + night, phone.text("tv_order_room_pay"));
    }

    @Test
    public void feeBreakdownListsEachNightAndTheTotal() {
        RoomSteps.openForm(phone, 703);
        phone.tap("ll_date");
        phone.run(500);
        RoomSteps.pickDates(phone, 1, 3);
        // All three conditions must hold together. This makes sure the two-night total has been
        // recalculated before it is read.
        phone.until(() -> LocalDate.now().plusDays(3).toString().equals(phone.text("tv_check_out_date"))
                && phone.text("tv_check_day").equals("共2天") && !phone.text("tv_pay_total").equals("¥238.00"));
        String total = phone.text("tv_pay_total");
        RoomSteps.tapIn(phone, "add_delete_rooms_count", "ll_add");

        phone.tap("tv_check_details");
        assertEquals(CheckDetailsActivity.class, phone.current().getClass());
        ListView nights = phone.view("listview_check");
        // The breakdown list has one row per night, two here, and it fills in only after loading,
        // so the wait also covers a null adapter.
        phone.until(() -> nights.getAdapter() != null && nights.getAdapter().getCount() == 2);
        assertEquals("黑龙潭·安静小栈", phone.text("tv_check_detial_title"));
        assertEquals(LocalDate.now().plusDays(1).toString(), phone.text("tv_check_date"));
        double two = Double.parseDouble(total.substring(1));
        // The two-night total was read before a second room was added, so the breakdown total is
        // twice it. A two-night total of 300 would show as ¥600.00.
        assertEquals("¥" + money(2 * two), phone.text("tv_room_account"));
    }

    private static String money(double v) {
        // The number is formatted with the default locale to two decimals with rounding, to match
        // the form's own price text.
        return String.format("%.2f", v);
    }
}
