/*
 * Covers coupons in the booking flow and the my coupons screen. setUp signs in a fresh user and
 * gives it an expired coupon through RoomBackend, next to the coupons the backend gives a new
 * user; RoomSteps opens, submits and books the form. The list and row helpers reach into the
 * fragment behind each ViewPager tab and build rows straight from its adapter, so rows can be
 * checked whether or not they are on screen.
 */
package com.cyrorel.rent.ui;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.CouponActivity;
import com.cyrorel.rent.ui.activity.CounponActivity;
import com.cyrorel.rent.ui.activity.OrderMakeOutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rentserver.RoomBackend;

import static org.junit.Assert.assertEquals;

/** R7 the coupon picker of the booking form, R8 my coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    private Phone phone;
    private String user;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
        user = phone.signIn();
        // Every test then has one coupon in the expired tab.
        RoomBackend.giveExpiredCoupon(Phone.backend(), user);
    }

    @Test
    public void pickerOffersTheUsableCouponsAndReturnsTheChoice() {
        RoomSteps.openForm(phone, 202);
        // The total is read without its leading currency sign, so the pay after a discount can be
        // computed.
        double total = Double.parseDouble(phone.text("tv_pay_total").substring(1));
        // The form starts with a ¥50 coupon applied.
        assertEquals("-¥50.00", phone.text("tv_counpon_value"));

        phone.tap("ll_counpon");
        assertEquals(CounponActivity.class, phone.current().getClass());
        // Two usable coupons for room 202.
        phone.until(() -> list(0).getAdapter().getCount() == 2);
        // the form's coupon is marked chosen
        assertEquals(View.GONE, row(0, 0).findViewById(R.id.iv_coupon_state).getVisibility());
        // The chosen mark is on row 1, so the coupon the form applied sits second in the list.
        assertEquals(View.VISIBLE, row(0, 1).findViewById(R.id.iv_coupon_state).getVisibility());
        // the expired one cannot be used, nor chosen
        phone.<TabLayout>view("tl_coupon_type").getTabAt(1).select();
        phone.run(300);
        // The expired tab lists only the coupon from setUp.
        assertEquals(1, list(1).getAdapter().getCount());
        ListView late = list(1);
        // Clicking the expired row must leave the picker open.
        late.performItemClick(row(1, 0), 0, 0);
        phone.run(300);
        assertEquals(CounponActivity.class, phone.current().getClass());
        phone.<TabLayout>view("tl_coupon_type").getTabAt(0).select();
        phone.run(300);
        // The first usable row is the new-user coupon, worth 30 as the form shows below.
        assertEquals("新人专享券", ((TextView) row(0, 0).findViewById(R.id.tv_coupon_name)).getText().toString());
        list(0).performItemClick(row(0, 0), 0, 0);
        phone.run(300);

        assertEquals(OrderMakeOutActivity.class, phone.current().getClass());
        // The value is printed as a plain double and the pay with %.2f, so each is matched in its
        // own format.
        assertEquals("-¥30.0", phone.text("tv_counpon_value"));
        assertEquals(String.format("%.2f", total - 30), phone.text("tv_order_pay_acture"));
        // submit returns the new order's soiId, which the order detail shows as its serial number.
        long soiId = RoomSteps.submit(phone, "周七");
        phone.tap("ll_order_submit_to_detials");
        phone.until(() -> String.valueOf(soiId).equals(phone.text("tv_order_place_serial_number")));
        assertEquals("-¥30.0", phone.text("tv_order_room_price_coupon"));
        // The detail prints the pay as a plain double; for example, a total of 330.0 gives ¥300.0.
        assertEquals("¥" + (total - 30), phone.text("tv_order_room_pay"));
    }

    @Test
    public void myCouponsListTheUnusedTheUsedAndTheExpired() {
        // After booking, one coupon is expected in each of the unused, used and expired tabs, and
        // the used one is the new-user coupon.
        RoomSteps.book(phone, 403);
        phone.open(new Intent(phone.app, MainActivity.class));
        phone.tap("ll_self");
        phone.tap("ll_self_discount_coupon");
        assertEquals(CouponActivity.class, phone.current().getClass());
        // Each tab's list gets its adapter only after the reply, so the wait comes before
        // counting.
        phone.until(() -> list(0).getAdapter() != null);
        assertEquals(1, list(0).getAdapter().getCount());
        assertEquals("周末出游券", ((TextView) row(0, 0).findViewById(R.id.tv_coupon_name)).getText().toString());
        phone.<TabLayout>view("tl_coupon_type").getTabAt(1).select();
        phone.until(() -> list(1).getAdapter() != null);
        assertEquals(1, list(1).getAdapter().getCount());
        assertEquals("新人专享券", ((TextView) row(1, 0).findViewById(R.id.tv_coupon_name)).getText().toString());
        phone.<TabLayout>view("tl_coupon_type").getTabAt(2).select();
        // The third tab's fragment may have no view until it is selected, so list(2) can be null
        // at first.
        phone.until(() -> list(2) != null && list(2).getAdapter() != null);
        assertEquals(1, list(2).getAdapter().getCount());
        assertEquals("新人专享券", ((TextView) row(2, 0).findViewById(R.id.tv_coupon_name)).getText().toString());
    }

    /** The list of the coupon page at the given tab. */
    private ListView list(int page) {
        // Returns null while that tab's fragment has no view yet; callers that wait on a tab check
        // for it.
        ViewPager pager = phone.view("vp_coupon");
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return view == null ? null : (ListView) view.findViewById(R.id.coupon_listview);
    }

    private View row(int page, int position) {
        ListView list = list(page);
        // Builds a fresh row from the adapter with no recycled view, so it reflects the adapter's
        // data even when off screen; clicks still go through the list with performItemClick.
        return list.getAdapter().getView(position, null, list);
    }
}
