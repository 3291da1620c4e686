/*
 * Exercises the orders tab and the order screens against a test backend. This covers the underway
 * and finished lists with their paging and pull gestures, the details screen in each order state,
 * cancelling, refunding, revoking a refund and evaluating a stay. Orders are created and moved on
 * directly on the server through OrderFixture and TestBackend. The UI is then driven through
 * Phone, and results are checked on screen and through the order state read back from the server.
 * Tests that stop the backend restart it in a finally block so the following steps can reach it.
 */
package com.cyrorel.rent.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.DismissOrderActivity;
import com.cyrorel.rent.ui.activity.OrderDetailsActvity;
import com.cyrorel.rent.ui.activity.OrderEvaluateActivity;
import com.cyrorel.rent.ui.activity.OrderMakeOutActivity;
import com.cyrorel.rent.ui.activity.OrderSubmitActivity;
import com.cyrorel.rent.ui.activity.OrderPayActivity;
import com.cyrorel.rent.ui.activity.OrderRefundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import rentserver.OrderFixture;
import rentserver.Server;
import rentserver.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** O1 order list, O2 details, O3 cancel, O4 refund, O5 revoke a refund, O6 evaluate. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** Spreads the stays over the calendar, so the tests' orders never fill a room. */
    private static final AtomicInteger DAY = new AtomicInteger(10);

    private Phone phone;
    /**
     * The backend from Phone.backend(); backAgain replaces it when the backend is restarted.
     */
    private Server server;
    /**
     * The phone number signIn returned, used as the user name in every server request.
     */
    private String user;

    @Before
    public void setUp() {
        server = Phone.backend();
        phone = new Phone();
        user = phone.signIn();
    }

    /** An order as the booking form makes it, one night on the given room, in days ahead. */
    private long order(long room) {
        // The day offset is DAY.getAndIncrement() % 70 + 10, so it stays in 10 to 79. Counter 10
        // gives day 20, 69 gives 79 and 70 wraps to 10. The counter is static, so it keeps
        // climbing across the tests.
        return OrderFixture.reserve(server, user, room, DAY.getAndIncrement() % 70 + 10, 1);
    }

    private long paid(long room) {
        long soiId = order(room);
        // TestBackend.pay makes the order paid on the server, as a finished payment would.
        TestBackend.pay(server, soiId);
        return soiId;
    }

    /** A paid one-night stay that has ended: the backend moves it to stayed on its own. */
    private long stayed() {
        // Reserved one day ahead on room 703, outside the DAY spread, then moved on with pass so
        // the stay lies behind it.
        long soiId = OrderFixture.reserve(server, user, 703, 1, 1);
        TestBackend.pay(server, soiId);
        OrderFixture.pass(server, soiId, 3, 0);
        return soiId;
    }

    private int state(long soiId) {
        // The server's state code. In these tests 2 is paid, 5 evaluated, 6 cancelled, 7 unpaid
        // and expired, and 8 refund requested.
        return (Integer) OrderFixture.soi(server, user, soiId).get("state");
    }

    private Object price(long soiId) {
        // actualPrice, which the refund screen shows after a ¥ sign.
        return OrderFixture.soi(server, user, soiId).get("actualPrice");
    }

    private String str(int id) {
        return phone.app.getString(id);
    }

    private String[] array(int id) {
        return phone.app.getResources().getStringArray(id);
    }

    private int id(String name) {
        // Resolves a view id by name, for views looked up inside a row rather than through phone.
        return phone.app.getResources().getIdentifier(name, "id", phone.app.getPackageName());
    }

    private void openOrderTab() {
        phone.open(new Intent(phone.app, MainActivity.class));
        phone.run(500);
        phone.tap("ll_orderlist");
        // Waits until the list has an adapter, that is, until the first page is bound.
        phone.until(() -> list().getAdapter() != null);
    }

    private void selectTab(int i) {
        ((TabLayout) phone.view("tl_order_list")).getTabAt(i).select();
        // Gives the selected tab's page a second to load its list.
        phone.run(1000);
    }

    /** The order list of the tab showing. */
    private RecyclerView list() {
        return list(phone.<ViewPager>view("vp_order_list").getCurrentItem());
    }

    /** The order list of a tab's page (the pager keeps both pages laid out). */
    private RecyclerView list(int page) {
        // swipe_target is the RecyclerView inside the page's SwipeToLoadLayout; drag depends on it
        // being the layout's direct child.
        return (RecyclerView) page(page).findViewById(R.id.swipe_target);
    }

    private View page(int page) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) phone.<ViewPager>view("vp_order_list").getAdapter();
        // Reads the page through the adapter's fragment, so a tab that is not showing can be
        // inspected too.
        return pages.getItem(page).getView();
    }

    private View row(int position) {
        // A RecyclerView has view holders only for laid-out positions, so the row is scrolled into
        // view first; otherwise the holder would be null.
        list().scrollToPosition(position);
        phone.run(100);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowText(int position, String idName) {
        TextView v = row(position).findViewById(id(idName));
        // Returns null for a hidden view, so a missing action can be checked with assertNull.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    /** Position of the first row with this state label. */
    private int rowWith(String label) {
        // Scrolls through every row in order. It fails with the label in the message when no row
        // carries it.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            if (label.equals(rowText(i, "tv_order_state"))) {
                return i;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private void tapInRow(int position, String idName) {
        row(position).findViewById(id(idName)).performClick();
        phone.run(500);
    }

    /** A drag on the list's SwipeToLoadLayout, as a finger makes it, held still before it lifts. */
    private void drag(float fromY, float toY) {
        // The RecyclerView's parent is the SwipeToLoadLayout that reacts to the pull.
        View layout = (View) list().getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        // Twenty moves, 20 ms apart. The first ten step evenly: from 400 to 100, i=1 gives 370 and
        // i=10 reaches 100. The last ten stay at toY.
        for (int i = 1; i <= 20; i++) {
            float y = fromY + (toY - fromY) * Math.min(i, 10) / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        // Lifts 400 ms after the press. The 1.5 s run then lets the refresh or load-more request
        // finish.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, toY, 0));
        phone.run(1500);
    }

    private String visibleText(String idName) {
        TextView v = phone.view(idName);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : null;
    }

    /** Opens an order's details, as a row of the list does. */
    private void details(long soiId) {
        phone.open(new Intent(phone.app, OrderDetailsActvity.class).putExtra("order_id", soiId));
        // A filled order number means the order has loaded.
        phone.until(() -> !"".equals(phone.text("tv_order_place_serial_number")));
    }

    /** Taps reason i of the reason list (the last one is "other"). */
    private void chooseReason(String listId, int i) {
        ListView lv = phone.view(listId);
        // setSelection scrolls row i into view. getChildAt counts from the first visible row, so
        // with row 3 first visible, i=5 is child 2.
        lv.setSelection(i);
        phone.run(100);
        lv.getChildAt(i - lv.getFirstVisiblePosition()).findViewById(R.id.ll_selected).performClick();
        phone.run(200);
    }

    private void typeOther(String listId, String text) {
        ListView lv = phone.view(listId);
        // Scrolls to the last row, the "other" one, and types into its et_advice box. Callers
        // choose that reason first, so the box is showing.
        lv.setSelection(lv.getCount() - 1);
        phone.run(100);
        View last = lv.getChildAt(lv.getCount() - 1 - lv.getFirstVisiblePosition());
        ((EditText) last.findViewById(R.id.et_advice)).setText(text);
        phone.run(100);
    }

    private String submitAndToast(String buttonId) {
        // Resetting first keeps an earlier step's toast from ending the wait at once.
        ShadowToast.reset();
        phone.tap(buttonId);
        phone.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a refund as the refund screen does. */
    private void refund(long soiId, int reason) {
        // Sends the refund request straight to the server, with the reason number as
        // applyRefundInfo.
        OrderFixture.request(server, "refundOrder", "userName", user, "orderId", "" + soiId, "applyRefundInfo", "" + reason);
    }

    @Test
    public void orderListShowsEachTabsOrdersWithStateLabelsActionsAndPages() {
        // Creates three finished orders (cancelled, refunded then passed, stayed) and eleven
        // underway ones (nine on room 403, one refund requested, one paid).
        long cancelled = order(603);
        OrderFixture.request(server, "dismissOrder", "submitId", "6", "orderId", "" + cancelled, "calcelReasons", "1");
        long refunded = paid(202);
        refund(refunded, 1);
        OrderFixture.pass(server, refunded, 3, 1);
        long stayed = stayed();
        for (int i = 0; i < 9; i++) {
            order(403);
        }
        long refunding = paid(202);
        refund(refunding, 1);
        long paid = paid(803);

        openOrderTab();
        // A page holds ten rows, so the eleventh underway order is not there yet.
        assertEquals(10, list().getAdapter().getItemCount());
        // the finished tab's page, beside it, holds the finished orders before it is chosen
        assertEquals(3, list(1).getAdapter().getItemCount());
        // the eleventh underway order comes with the next page, pulled up from the list's end
        row(9);
        // row(9) scrolls to the list's end so the upward pull loads more. A second pull finds
        // nothing further, so the count stays at 11.
        drag(400, 100);
        assertEquals(11, list().getAdapter().getItemCount());
        drag(400, 100);
        assertEquals(11, list().getAdapter().getItemCount());
        assertEquals(View.GONE, page(0).findViewById(R.id.rl_no_order).getVisibility());

        String[] state = array(R.array.order_state);
        String[] underway = array(R.array.order_underway);
        // A paid row offers underway[3] and no cancel action. A refund-requested row offers no
        // action. An awaiting-payment row offers underway[0] to cancel and underway[2] to pay.
        int p = rowWith(state[2]);
        assertEquals(underway[3], rowText(p, "tv_order_operation"));
        assertNull(rowText(p, "tv_dismiss_order"));
        assertNull(rowText(rowWith(state[8]), "tv_order_operation"));
        int u = rowWith(state[1]);
        assertEquals(underway[0], rowText(u, "tv_dismiss_order"));
        assertEquals(underway[2], rowText(u, "tv_order_operation"));

        // each action opens its screen for that row's order
        tapInRow(p, "tv_order_operation");
        assertEquals(OrderRefundActivity.class, phone.current().getClass());
        assertEquals(paid, phone.current().getIntent().getLongExtra("order_id", 0));
        assertEquals("¥" + price(paid), phone.text("tv_refund_figure"));
        phone.current().finish();
        phone.run(100);
        tapInRow(u, "tv_order_operation");
        assertEquals(OrderPayActivity.class, phone.current().getClass());
        phone.current().finish();
        phone.run(100);
        tapInRow(u, "tv_dismiss_order");
        assertEquals(DismissOrderActivity.class, phone.current().getClass());
        phone.current().finish();
        phone.run(100);

        // pulled down from its top, the list starts again from the first page
        row(0);
        // The pull down from the top keeps only the first page, so the count drops back to ten.
        drag(100, 400);
        assertEquals(10, list().getAdapter().getItemCount());

        selectTab(1);
        // On the finished tab, a cancelled order has no action and a refunded one shows
        // order_finish[1] in gray. The stayed order offers underway[4], which opens
        // OrderEvaluateActivity for that order.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals(state[5], rowText(rowWith(state[5]), "tv_order_state"));
        assertNull(rowText(rowWith(state[5]), "tv_order_operation"));
        int r = rowWith(state[9]);
        assertEquals(array(R.array.order_finish)[1], rowText(r, "tv_order_operation"));
        assertEquals(phone.app.getColor(R.color.gray_666666),
                ((TextView) row(r).findViewById(R.id.tv_order_operation)).getCurrentTextColor());
        int s = rowWith(state[4]);
        assertEquals(underway[4], rowText(s, "tv_order_operation"));
        tapInRow(s, "tv_order_operation");
        assertEquals(OrderEvaluateActivity.class, phone.current().getClass());
        assertEquals(stayed, phone.current().getIntent().getLongExtra("order_id", 0));
    }

    @Test
    public void bookingFormOrderShowsAwaitingPaymentInDetailsAndPaysWithOneTap() {
        // Opens the booking form as the booking path does, with is_order set and the room id as a
        // long extra.
        Intent form = new Intent(phone.app, OrderMakeOutActivity.class).putExtra("is_order", true).putExtra("room_id", 502L);
        phone.open(form);
        // Waits until the form has computed the total before filling it in.
        phone.until(() -> !"".equals(phone.text("tv_pay_total")));
        phone.type("et_input_check_username", "李四");
        phone.tap("btn_submit_order");
        phone.until(() -> phone.current() instanceof OrderSubmitActivity);
        phone.tap("ll_order_submit_to_detials");
        phone.until(() -> phone.current() instanceof OrderDetailsActvity
                && !"".equals(phone.text("tv_order_place_serial_number")));

        // An order straight from the form awaits payment. It shows state[1] and cause[1], a
        // countdown between 20 and 30 minutes, the typed guest name and the account's number, and
        // both the cancel and the pay actions.
        assertEquals(array(R.array.order_state)[1], phone.text("tv_order_state"));
        assertEquals(array(R.array.order_details)[1], phone.text("tv_order_cause"));
        assertTrue(visibleText("tv_order_count_down_time").matches("00:(2\\d|30):\\d\\d"));
        assertEquals("李四", phone.text("tv_order_room_book_person"));
        assertEquals(user, phone.text("tv_order_room_phone_num"));
        assertEquals(array(R.array.order_underway)[0], visibleText("tv_dismiss_order"));
        assertEquals(array(R.array.order_underway)[2], visibleText("tv_order_operation"));
        phone.tap("tv_order_operation");
        assertEquals(OrderPayActivity.class, phone.current().getClass());
    }

    @Test
    public void orderDetailsShowEachStatesLabelCauseCountdownAndActions() {
        String[] state = array(R.array.order_state);
        String[] cause = array(R.array.order_details);
        String[] op = array(R.array.order_underway);
        String[] reasons = array(R.array.order_refund_cause);

        long paid = paid(202);
        // A paid order shows the refund protocol and no countdown. Its only action is underway[3].
        details(paid);
        assertEquals(state[2], phone.text("tv_order_state"));
        assertEquals(cause[2], phone.text("tv_order_cause"));
        assertEquals(View.VISIBLE, phone.view("ll_refund_protocol").getVisibility());
        assertNull(visibleText("tv_order_count_down_time"));
        assertNull(visibleText("tv_dismiss_order"));
        assertEquals(op[3], visibleText("tv_order_operation"));

        // Reserved one day ahead for three nights and passed with 1 and 0, which makes it checked
        // in, state[3], with no action.
        long checkedIn = OrderFixture.reserve(server, user, 703, 1, 3);
        TestBackend.pay(server, checkedIn);
        OrderFixture.pass(server, checkedIn, 1, 0);
        details(checkedIn);
        assertEquals(state[3], phone.text("tv_order_state"));
        assertEquals(cause[3], phone.text("tv_order_cause"));
        assertNull(visibleText("tv_order_operation"));

        long stayed = stayed();
        details(stayed);
        assertEquals(state[4], phone.text("tv_order_state"));
        assertEquals(cause[4], phone.text("tv_order_cause"));
        assertEquals(op[4], visibleText("tv_order_operation"));

        // The evaluation is sent straight to the server. The label stays state[4], but the cause
        // becomes cause[5], the review text shows and the button row is GONE.
        OrderFixture.request(server, "evaluateRoom", "username", user, "sriRid", "703", "soiRid", "" + stayed,
                "content", "安静干净", "score", "4", "src", "");
        details(stayed);
        assertEquals(state[4], phone.text("tv_order_state"));
        assertEquals(cause[5], phone.text("tv_order_cause"));
        assertEquals(View.VISIBLE, phone.view("ll_order_envaluate").getVisibility());
        assertEquals("安静干净", phone.text("tv_room_evaluate"));
        assertEquals(View.GONE, phone.view("ll_order_button").getVisibility());

        long cancelled = order(603);
        // Cancelled with reason 1, it shows state[5] and cause[9].
        OrderFixture.request(server, "dismissOrder", "submitId", "6", "orderId", "" + cancelled, "calcelReasons", "1");
        details(cancelled);
        assertEquals(state[5], phone.text("tv_order_state"));
        assertEquals(cause[9], phone.text("tv_order_cause"));

        long unpaid = order(603);
        // Passed with 0 and 1801, an unpaid order shows state[6] and cause[7], and the server
        // reports state 7.
        OrderFixture.pass(server, unpaid, 0, 1801);
        details(unpaid);
        assertEquals(state[6], phone.text("tv_order_state"));
        assertEquals(cause[7], phone.text("tv_order_cause"));
        assertEquals(7, state(unpaid));

        // A refund with reason 2 appears as reasons[1], one index lower. The refund countdown
        // reads just under three days, and the revoke button appears in place of the operation.
        refund(paid, 2);
        details(paid);
        assertEquals(state[7], phone.text("tv_order_state"));
        assertTrue(phone.text("tv_order_cause").startsWith(cause[10]));
        assertTrue(phone.text("tv_order_cause").endsWith(cause[11] + reasons[1]));
        assertTrue(visibleText("tv_order_count_down_time").matches("2天23:5\\d:\\d\\d"));
        assertEquals("撤销退款", visibleText("btn_dismiss_refund"));
        assertNull(visibleText("tv_order_operation"));

        // Passed with 3 and 1, the refund completes: state[9] and cause[13], with the same reason
        // text and no revoke button.
        OrderFixture.pass(server, paid, 3, 1);
        details(paid);
        assertEquals(state[9], phone.text("tv_order_state"));
        assertTrue(phone.text("tv_order_cause").startsWith(cause[13]));
        assertTrue(phone.text("tv_order_cause").endsWith(cause[11] + reasons[1]));
        assertNull(visibleText("btn_dismiss_refund"));
    }

    @Test
    public void cancelFromTheListMovesTheOrderToCancelled() {
        long soiId = order(603);
        openOrderTab();
        // The only order sits in row 0.
        tapInRow(0, "tv_dismiss_order");
        assertEquals(DismissOrderActivity.class, phone.current().getClass());
        ListView reasons = phone.view("lv_advice_feedback");
        chooseReason("lv_advice_feedback", reasons.getCount() - 1);
        typeOther("lv_advice_feedback", "临时有事去不了了，抱歉");
        // the keyboard opening over the list makes it shorter: the typed text stays in its box
        reasons.layout(reasons.getLeft(), reasons.getTop(), reasons.getRight(), reasons.getBottom() - reasons.getHeight() / 3);
        phone.run(100);
        View last = reasons.getChildAt(reasons.getCount() - 1 - reasons.getFirstVisiblePosition());
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_advice_others).getVisibility());
        assertEquals("临时有事去不了了，抱歉", ((EditText) last.findViewById(R.id.et_advice)).getText().toString());
        assertEquals(str(R.string.dismiss_order_success), submitAndToast("btn_submit_feedback"));
        phone.until(() -> phone.current() instanceof MainActivity);
        // The server now holds state 6, cancelled.
        assertEquals(6, state(soiId));
        // back on the orders tab from another tab, the underway list is loaded again
        phone.tap("ll_first_page");
        phone.tap("ll_orderlist");
        phone.run(1000);
        assertEquals(0, list().getAdapter().getItemCount());
        selectTab(1);
        assertEquals(array(R.array.order_state)[5], rowText(0, "tv_order_state"));
    }

    @Test
    public void cancelAndRefundRefuseNoReasonAndAnEmptyOrShortOther() {
        long soiId = paid(202);
        for (Class<?> screen : new Class<?>[]{DismissOrderActivity.class, OrderRefundActivity.class}) {
            // Both screens are opened directly with the order id and a price extra.
            phone.open(new Intent(phone.app, screen).putExtra("order_id", soiId).putExtra("order_price", 528.0));
            String listId = screen == DismissOrderActivity.class ? "lv_advice_feedback" : "lv_refund";
            String submit = screen == DismissOrderActivity.class ? "btn_submit_feedback" : "btn_submit_refund";
            // Three refusals in turn: no reason gives please_select_cause, the "other" reason with
            // an empty box gives other_reasons, and a three-character text gives other_length. The
            // screen stays open each time.
            assertEquals(str(R.string.please_select_cause), submitAndToast(submit));
            ListView reasons = phone.view(listId);
            chooseReason(listId, reasons.getCount() - 1);
            assertEquals(str(R.string.other_reasons), submitAndToast(submit));
            typeOther(listId, "太贵了");
            assertEquals(str(R.string.other_length), submitAndToast(submit));
            assertEquals(screen, phone.current().getClass());
        }
        // None of the refusals reached the server, so the order is still paid.
        assertEquals(2, state(soiId));
    }

    @Test
    public void refundFromDetailsAsksForTheRefundWithOneTap() {
        long soiId = paid(202);
        details(soiId);
        phone.tap("tv_order_operation");
        assertEquals(OrderRefundActivity.class, phone.current().getClass());
        assertEquals("¥" + price(soiId), phone.text("tv_refund_figure"));
        // Picks the reason at position 2. The server then stores applyRefundInfo 3, one above the
        // list position.
        chooseReason("lv_refund", 2);
        assertEquals(str(R.string.refund_success), submitAndToast("btn_submit_refund"));
        // After success, both the refund screen and the details screen under it have closed.
        phone.until(() -> phone.current() == null);
        assertEquals(8, state(soiId));
        assertEquals(3, OrderFixture.soi(server, user, soiId).get("applyRefundInfo"));
    }

    @Test
    public void revokeARefundReturnsThePaidOrder() {
        long soiId = paid(202);
        // The refund is requested on the server. The orders tab opens first so that MainActivity
        // lies under the details screen that the revoke closes.
        refund(soiId, 1);
        openOrderTab();
        details(soiId);
        assertEquals(str(R.string.dismiss_refund_success), submitAndToast("btn_dismiss_refund"));
        phone.until(() -> phone.current() instanceof MainActivity);
        assertEquals(2, state(soiId));
        // pulled down, the short list shows the order once more, and only once, as paid
        drag(100, 400);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(array(R.array.order_state)[2], rowText(0, "tv_order_state"));
    }

    /** The backend started afresh after it went down, holding this user and these underway orders again. */
    private void backAgain(int orders) {
        server = Phone.backend();
        // Registers the same user again: a verification code is requested, and the code the server
        // reports sending is used for getRegister.
        OrderFixture.request(server, "getVertify", "username", user);
        OrderFixture.request(server, "getRegister", "phoneNumber", user, "pwd", server.sentCode(user), "password", "123456");
        for (int i = 0; i < orders; i++) {
            order(403);
        }
    }

    @Test
    public void orderListPullsAgainAfterAFailedRefreshAndLoadMore() {
        // Twelve underway orders: a first page of ten and a second page of two.
        for (int i = 0; i < 12; i++) {
            order(403);
        }
        openOrderTab();
        assertEquals(10, list().getAdapter().getItemCount());
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list().getParent();
        // Both pulls run with the backend stopped. The finally restarts it and recreates the user
        // and the twelve orders even if a step throws.
        Phone.stopBackend();
        try {
            row(0);
            drag(100, 400);
            row(9);
            drag(400, 100);
        } finally {
            backAgain(12);
        }
        // Neither the refresh nor the load-more indicator stays on after its request failed.
        assertFalse(swipe.isRefreshing());
        assertFalse(swipe.isLoadingMore());
        // the page that failed comes with the next pull up from the list's end, and a pull down
        // starts again from the first
        row(0);
        row(9);
        drag(400, 100);
        assertEquals(12, list().getAdapter().getItemCount());
        row(0);
        drag(100, 400);
        assertEquals(10, list().getAdapter().getItemCount());
    }

    /** Picks a picture from the album, as the gallery app hands it back, and lets its upload end. */
    private void pickPhoto(int n) throws Exception {
        startPhoto(n);
        // The 1.5 s run lets the picture's upload finish.
        phone.run(1500);
    }

    /** Picks a picture from the album, as the gallery app hands it back; its upload has just begun. */
    private void startPhoto(int n) throws Exception {
        GridView grid = phone.view("gv_add_pic");
        // The grid's last cell is the add cell that holds the camera button.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ll_camera).performClick();
        phone.run(200);
        phone.tap("item_popupwindows_Photo");
        // Choosing the album sends ACTION_PICK out of the app. A 40 by 30 RGB PNG is then written
        // to the cache dir and handed back with RESULT_OK, as the gallery would.
        assertEquals(Intent.ACTION_PICK, phone.outside().getAction());
        File picture = new File(phone.app.getCacheDir(), "album" + n + ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB),
                "png", picture);
        shadowOf(phone.current()).receiveResult(phone.outside(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void evaluateWithScoreTextAndThreePhotosReviewsTheStay() throws Exception {
        long soiId = stayed();
        // Storage permission is granted up front for the photo steps.
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openOrderTab();
        selectTab(1);
        tapInRow(0, "tv_order_operation");
        assertEquals(OrderEvaluateActivity.class, phone.current().getClass());
        // Submitting with nothing entered is refused with the input_evaluate toast.
        assertEquals(str(R.string.input_evaluate), submitAndToast("btn_submit_refund"));

        RatingBar stars = phone.view("rb_room_star");
        for (int i = 0; i < 4; i++) {
            // Four right-key presses on the rating bar give the four stars that the details screen
            // later shows.
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        phone.type("et_room_star", "房间干净，房东热情");
        for (int n = 1; n <= 3; n++) {
            pickPhoto(n);
        }
        GridView grid = phone.view("gv_add_pic");
        // The grid holds three cells: two pictures and the add cell.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(str(R.string.evaluate_successs), submitAndToast("btn_submit_refund"));
        phone.until(() -> phone.current() instanceof MainActivity);
        // The server's state 5 marks the order evaluated. Its details then show the text, four
        // stars and three pictures.
        assertEquals(5, state(soiId));

        details(soiId);
        assertEquals("房间干净，房东热情", phone.text("tv_room_evaluate"));
        assertEquals(4f, phone.<RatingBar>view("rb_room_star").getRating(), 0);
        assertEquals(3, phone.<GridView>view("gv_room_icon").getAdapter().getCount());
    }

    @Test
    public void evaluateTakesOffAPhotoWhoseUploadFailed() throws Exception {
        long soiId = stayed();
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.open(new Intent(phone.app, OrderEvaluateActivity.class).putExtra("order_id", soiId).putExtra("room_id", 703L));
        pickPhoto(1);
        // The second picture is picked with the backend stopped, and the backend is restarted in
        // the finally.
        Phone.stopBackend();
        ShadowToast.reset();
        try {
            pickPhoto(2);
        } finally {
            Phone.backend();
        }
        assertEquals(str(R.string.system_abnormal), ShadowToast.getTextOfLatestToast());
        GridView grid = phone.view("gv_add_pic");
        // The count includes the add cell: one uploaded picture plus the add cell gives 2.
        assertEquals(2, grid.getAdapter().getCount());
        // the photo left is the uploaded one: taking it off leaves the empty grid
        grid.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        phone.run(200);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void evaluateSendsOnlyThePhotosLeftAfterARefusedTryAndADeleteDuringAnUpload() throws Exception {
        // paid, the stay not yet over: the first try is refused
        long soiId = OrderFixture.reserve(server, user, 703, 1, 1);
        TestBackend.pay(server, soiId);
        shadowOf(phone.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.open(new Intent(phone.app, OrderEvaluateActivity.class).putExtra("order_id", soiId).putExtra("room_id", 703L));
        phone.type("et_room_star", "房间干净");
        pickPhoto(1);
        assertEquals(str(R.string.system_abnormal), submitAndToast("btn_submit_refund"));
        OrderFixture.pass(server, soiId, 3, 0);

        // photo 1 taken off, photo 2 added, and photo 3 taken off while its upload is under way
        GridView grid = phone.view("gv_add_pic");
        // Position 0 holds photo 1, so this takes it off before photo 2 is added.
        grid.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        phone.run(200);
        pickPhoto(2);
        startPhoto(3);
        // Cancels the upload's progress dialog so the grid can be tapped while photo 3 is still
        // uploading.
        ShadowDialog.getLatestDialog().cancel();
        // Builds a fresh view for position 1, photo 3, to reach its delete button without relying
        // on the laid-out children.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_delete).performClick();
        phone.run(1500);
        // Photo 2 plus the add cell remain.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(str(R.string.evaluate_successs), submitAndToast("btn_submit_refund"));
        phone.until(() -> phone.current() == null);
        details(soiId);
        // Only photo 2 was sent with the evaluation, so the details show one picture.
        assertEquals(1, phone.<GridView>view("gv_room_icon").getAdapter().getCount());
    }
}
