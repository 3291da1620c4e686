/*
 * Checks the pay screen for an order booked in setUp. setUp signs in and books room 602 through
 * RoomSteps. It then reads the order number and the payable amount from the details screen, and
 * reaches OrderPayActivity through the operation button of the order in the orders list. One test
 * checks the shown amount, number and running countdown, and the leave confirmation whose
 * acceptance stops the countdown. The other checks that WeChat, the lexiang card and Alipay each
 * leave the order awaiting payment.
 */
package com.cyrorel.rent.ui;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.LexiangCardActivity;
import com.cyrorel.rent.ui.activity.OrderDetailsActvity;
import com.cyrorel.rent.ui.activity.OrderPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R11 paying an order: amount, number, countdown; Alipay, WeChat and the lexiang card answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    private Phone phone;
    /**
     * The booked order's id, compared with the intent extra and the shown order number.
     */
    private long soiId;
    /**
     * The payable amount from the details screen without its leading sign, appended to the
     * unpaid_price label in the check.
     */
    private String actual;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
        phone.signIn();
        soiId = RoomSteps.book(phone, 602);
        phone.tap("ll_order_submit_to_detials");
        // Waits until the details screen shows this order before its amount is read.
        phone.until(() -> String.valueOf(soiId).equals(phone.text("tv_order_place_serial_number")));
        // Drops the first character, e.g. "¥528" gives "528".
        actual = phone.text("tv_order_room_pay").substring(1);
        // "立即支付" on the order in the orders list
        phone.open(new Intent(phone.app, MainActivity.class));
        phone.tap("ll_orderlist");
        // The list loads asynchronously, and tv_order_operation exists only once a row has been
        // bound.
        phone.until(() -> phone.view("tv_order_operation") != null);
        phone.tap("tv_order_operation");
        assertEquals(OrderPayActivity.class, phone.current().getClass());
        assertEquals(soiId, phone.current().getIntent().getLongExtra("order_id", 0));
        // The pay screen fills in the order number after its own load, so the tests start only
        // after that.
        phone.until(() -> !phone.text("tv_order_number").isEmpty());
    }

    @Test
    public void payPageShowsTheAmountTheNumberAndTheCountdownAndAsksBeforeLeaving() {
        assertEquals(phone.app.getString(R.string.unpaid_price) + actual, phone.text("tv_order_unpaid_price"));
        assertEquals(phone.app.getString(R.string.order_number) + soiId, phone.text("tv_order_number"));
        String left = phone.text("tv_pay_surplus_time");
        // The countdown starts from at most thirty minutes. Some seconds pass between booking and
        // this point, so the minutes may read 29 or 30.
        assertTrue(left, left.matches("00:(29|30):\\d\\d"));
        // After 1.5 s of simulated time the countdown text must have changed.
        phone.run(1500);
        assertNotEquals(left, phone.text("tv_pay_surplus_time"));

        // The first back tap only asks. tv_continue_pay keeps the page, and a second back
        // confirmed with gt_ensure_leave returns to MainActivity.
        phone.tap("ll_back");
        phone.tap("tv_continue_pay");
        assertEquals(OrderPayActivity.class, phone.current().getClass());
        // Holds the view so its text can still be read after the page is left.
        TextView clock = phone.view("tv_pay_surplus_time");
        phone.tap("ll_back");
        phone.tap("gt_ensure_leave");
        assertEquals(MainActivity.class, phone.current().getClass());
        // the page left, its countdown stops
        left = clock.getText().toString();
        phone.run(1500);
        assertEquals(left, clock.getText().toString());
    }

    @Test
    public void alipayWechatAndTheLexiangCardEachEndUnpaid() {
        // The WeChat row only shows the wx_version_erro toast here and keeps the pay page.
        phone.tap("ll_wx_pay");
        assertEquals(phone.app.getString(R.string.wx_version_erro), ShadowToast.getTextOfLatestToast());
        assertEquals(OrderPayActivity.class, phone.current().getClass());

        phone.tap("ll_lexiangcard_pay");
        phone.until(() -> phone.current() instanceof LexiangCardActivity);
        WebView card = phone.view("wv_lexiang_card");
        // The card page is a WebView whose URL ends in lexiang.html with the order id as soiId.
        // Back returns to the pay page.
        assertTrue(shadowOf(card).getLastLoadedUrl().endsWith("/pages/lexiang.html?soiId=" + soiId));
        phone.tap("ll_back");
        assertEquals(OrderPayActivity.class, phone.current().getClass());

        phone.tap("ll_zfb_pay");
        // Alipay returns to MainActivity with the 支付失败 toast. The details screen then still labels
        // the order 待支付.
        phone.until(() -> phone.current() instanceof MainActivity);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        phone.open(new Intent(phone.app, OrderDetailsActvity.class).putExtra("order_id", soiId));
        phone.until(() -> String.valueOf(soiId).equals(phone.text("tv_order_place_serial_number")));
        assertEquals("待支付", phone.text("tv_order_state"));
    }
}
