/*
 * Drives the account screens reached from the me tab on a simulated phone. Each test signs in, or
 * sets a user in GlobalApplication.spUtils, seeds data through AccountBackend on the backend
 * Phone.backend() returns, then taps views by id name and waits with phone.until for replies.
 * Helpers read favourites back from the adapter of the swipe_target list and tick feedback choices
 * in lv_advice_feedback. Intents that leave the app, for sharing and rating, are checked through
 * phone.outside(), and messages through ShadowToast.
 */
package com.cyrorel.rent.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.CollectionAdapter;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.service.entity.CollectionBean;
import com.cyrorel.rent.ui.activity.AdviceFeedbackActivity;
import com.cyrorel.rent.ui.activity.InvitationActivity;
import com.cyrorel.rent.ui.activity.MessageActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rentserver.AccountBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A9 favourites, A10 messages, A11 invitation, A12 feedback, A13 help, about and rating the app. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private Phone phone;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
    }

    /**
     * Reads the sriIds from the CollectionAdapter's list rather than from drawn rows, so it sees
     * every loaded row, including rows scrolled off screen.
     */
    private List<Long> favourites() {
        List<Long> ids = new ArrayList<>();
        for (Object row : ((CollectionAdapter) phone.<RecyclerView>view("swipe_target").getAdapter()).getList()) {
            ids.add(((CollectionBean.PageListBean) row).getSriId());
        }
        return ids;
    }

    /**
     * Finds a view inside the row bound at an adapter position, looking the id up by name;
     * findViewHolderForAdapterPosition gives null for rows not laid out, so tests only use
     * position 0.
     */
    private View favourite(int position, String idName) {
        View row = phone.<RecyclerView>view("swipe_target").findViewHolderForAdapterPosition(position).itemView;
        return row.findViewById(phone.app.getResources().getIdentifier(idName, "id", phone.app.getPackageName()));
    }

    /** Ticks a feedback choice; the last one is "other", whose text box it returns. */
    private EditText choose(int index) {
        ListView choices = phone.view("lv_advice_feedback");
        // A negative index picks the last visible child, the other choice; for example, with five
        // rows on screen, -1 gives child 4. Child indexes count visible rows, so this expects the
        // list to be unscrolled.
        View row = choices.getChildAt(index < 0 ? choices.getChildCount() - 1 : index);
        row.findViewById(R.id.ll_selected).performClick();
        // Lets the click's effects, such as showing the other box, run before its EditText is
        // returned.
        phone.run(100);
        return row.findViewById(R.id.et_advice);
    }

    @Test
    public void favouritesArePagedRemovedRowByRowRefreshedAndOpened() {
        String user = phone.signIn();
        // Twelve favourites collected in this order; the list shows the newest first, ten to a
        // page, so the first page is the first ten ids reversed.
        AccountBackend.collect(Phone.backend(), user, 101, 102, 103, 201, 202, 203, 301, 302, 303, 401, 402, 403);
        AccountSteps.meTab(phone);
        // The me tab count covers all 12, even though only ten rows load at first.
        assertEquals("共12个", phone.text("tv_self_collection"));
        phone.tap("ll_self_collection");
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getAdapter() != null);
        assertEquals(Arrays.asList(403L, 402L, 401L, 303L, 302L, 301L, 203L, 202L, 201L, 103L), favourites());
        // offline, loading more ends with a toast, and the next try asks for the same page
        ConnectivityManager cm = phone.app.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored after the offline step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network info the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Setting loadingMore directly fires the layout's load-more listener, as a swipe would.
        phone.<SwipeToLoadLayout>view("swipeToLoadLayout").setLoadingMore(true);
        assertEquals(phone.app.getString(R.string.net_disconnect), ShadowToast.getTextOfLatestToast());
        assertFalse(phone.<SwipeToLoadLayout>view("swipeToLoadLayout").isLoadingMore());
        shadowOf(cm).setActiveNetworkInfo(online);
        phone.<SwipeToLoadLayout>view("swipeToLoadLayout").setLoadingMore(true);
        // Twelve rows means the second try brought page 2 with 102 and 101, so the failed try had
        // not moved the page counter on.
        phone.until(() -> favourites().size() == 12);

        // The heart on the first row uncollects 403.
        favourite(0, "iv_popular_house_enshrined").performClick();
        phone.until(() -> favourites().size() == 11);
        assertEquals(phone.app.getString(R.string.dissmiss_collection_success), ShadowToast.getTextOfLatestToast());
        // the row that moved up into the first place is the one removed next
        favourite(0, "iv_popular_house_enshrined").performClick();
        phone.until(() -> favourites().size() == 10);
        // After 403 and 402 are removed, 401 and 303 lead the list.
        assertEquals(Arrays.asList(401L, 303L), favourites().subList(0, 2));

        // a room collected elsewhere meanwhile shows on pulling to refresh, which starts again at page 1
        AccountBackend.collect(Phone.backend(), user, 501);
        // Refreshing reloads page 1 only, which holds ten rows: 501 plus the nine newest left, so
        // 101 is no longer loaded.
        phone.<SwipeToLoadLayout>view("swipeToLoadLayout").setRefreshing(true);
        // get(0) is a Long and 501L a long, so == compares the unboxed values.
        phone.until(() -> favourites().get(0) == 501L);
        assertEquals(Arrays.asList(501L, 401L, 303L, 302L, 301L, 203L, 202L, 201L, 103L, 102L), favourites());

        // Tapping the row body opens the room detail with the row's sriid as an extra.
        favourite(0, "rl_first_popular_house").performClick();
        phone.run(300);
        assertEquals(RoomDetailActivity.class, phone.current().getClass());
        assertEquals(501L, phone.current().getIntent().getLongExtra("sriid", 0));
        // Closes the detail screen to return to the favourites, then goes back to the me tab,
        // whose count becomes 12 - 2 + 1 = 11.
        phone.current().finish();
        phone.run(100);
        phone.tap("ll_back");
        phone.until(() -> "共11个".equals(phone.text("tv_self_collection")));
    }

    @Test
    public void messagesRowAndMessagesTabListTheUsersMessages() {
        phone.signIn();
        AccountSteps.meTab(phone);
        phone.tap("ll_self_message");
        // A new user has one system message; the wait ends once the list draws it.
        phone.until(() -> phone.<ListView>view("lv_message").getChildCount() == 1);
        assertEquals("系统消息", phone.text("tv_message_type"));
        assertTrue(phone.text("tv_message_info").startsWith("欢迎加入"));
        phone.tap("ll_back");

        // The messages tab of the main screen lists the same messages.
        phone.tap("ll_message");
        // The list view exists only once the tab's content has been created, hence the null check.
        phone.until(() -> phone.<ListView>view("lv_message") != null
                && phone.<ListView>view("lv_message").getChildCount() == 1);
        assertEquals("系统消息", phone.text("tv_message_type"));
    }

    @Test
    public void feedbackFromTheMeTabIsSentAndAnsweredInTheMessagesTab() {
        phone.signIn();
        AccountSteps.meTab(phone);
        phone.tap("ll_self_advice_feedback");
        // Ticks the second choice; its label appears in the sent message ahead of the other text,
        // joined by a semicolon.
        choose(1);
        choose(-1).setText("房源照片加载太慢了希望改进");
        // the keyboard opening over the list makes it shorter: the other box stays, with its text
        ListView choices = phone.view("lv_advice_feedback");
        // Shrinks the list by a third, as an open keyboard would, so it lays out again and may
        // recycle its rows.
        choices.layout(choices.getLeft(), choices.getTop(), choices.getRight(), choices.getBottom() - choices.getHeight() / 3);
        phone.run(100);
        // The other choice is the adapter's last item; subtracting the first visible position
        // turns its adapter position into a child index, e.g. count 6 with first visible 1 gives
        // child 4.
        View other = choices.getChildAt(choices.getCount() - 1 - choices.getFirstVisiblePosition());
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_advice_others).getVisibility());
        assertEquals("房源照片加载太慢了希望改进", ((EditText) other.findViewById(R.id.et_advice)).getText().toString());
        phone.tap("btn_submit_feedback");
        // A successful submit closes the feedback screen and returns to the main screen.
        phone.until(() -> phone.current() instanceof MainActivity);
        assertEquals(phone.app.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());

        phone.tap("ll_message");
        // Two messages now, the welcome and the feedback, and the type shown is the feedback one.
        phone.until(() -> phone.<ListView>view("lv_message") != null
                && phone.<ListView>view("lv_message").getChildCount() == 2);
        assertEquals("反馈消息", phone.text("tv_message_type"));
        assertTrue(phone.text("tv_message_info").contains("操作不方便;其它-房源照片加载太慢了希望改进"));
    }

    @Test
    public void feedbackNeedsAChoiceAndTenCharactersOfOtherText() {
        phone.signIn();
        // Opened directly, without the me tab, since only the checks made on submit matter here.
        phone.open(new Intent(phone.app, AdviceFeedbackActivity.class));
        phone.tap("btn_submit_feedback");
        // With no choice ticked the first check fails.
        assertEquals(phone.app.getString(R.string.feedback_reminder), ShadowToast.getTextOfLatestToast());
        // Ticking other with an empty box gives the other-reasons toast, and three characters
        // still give the length toast.
        EditText other = choose(-1);
        phone.tap("btn_submit_feedback");
        assertEquals(phone.app.getString(R.string.other_reasons), ShadowToast.getTextOfLatestToast());
        other.setText("太慢了");
        phone.tap("btn_submit_feedback");
        assertEquals(phone.app.getString(R.string.other_length), ShadowToast.getTextOfLatestToast());
        phone.run(500);
        // None of the refused submits leaves the screen, even after the looper runs on.
        assertEquals(AdviceFeedbackActivity.class, phone.current().getClass());
    }

    @Test
    public void invitationShowsPointsAndInviteesSharesTheLinkAndOpensTheExchange() {
        // Writes the user name straight into the app's preferences instead of signing in; the
        // invitation screen reads the user from there.
        GlobalApplication.spUtils.put("user_name", "13800138000");  // the seed user two friends joined through
        AccountSteps.meTab(phone);
        phone.tap("ll_self_share_app");
        // Two invitees at +50 each make the total of 100.
        phone.until(() -> "累计积分：100".equals(phone.text("tv_count")));
        assertEquals(2, phone.<ListView>view("lv_invite").getAdapter().getCount());
        // The invitee's number is shown with its middle digits masked.
        assertEquals("139****0001", phone.text("tv_invite_name"));
        assertEquals("+50", phone.text("tv_invite_integral"));

        phone.tap("tv_invite_frends");
        // Sharing goes out as a chooser wrapping the send intent, which phone.outside() returns
        // instead of it being started.
        assertEquals(Intent.ACTION_CHOOSER, phone.outside().getAction());
        Intent send = phone.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(phone.app.getString(R.string.invitation_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared link carries the user name as a query parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/z_newActivities.html?username=13800138000"));

        phone.tap("tv_integration_convert");
        assertEquals(TourismFingerpostActivity.class, phone.current().getClass());
        Intent exchange = phone.current().getIntent();
        // The exchange opens the web screen with both flags set and this user's gift page in
        // html_url.
        assertTrue(exchange.getBooleanExtra("convert_integration", false));
        assertTrue(exchange.getBooleanExtra("weburl", false));
        assertTrue(exchange.getStringExtra("html_url").endsWith("/z_gift.html?username=13800138000"));

        phone.signIn();  // a user nobody joined through yet
        phone.open(new Intent(phone.app, InvitationActivity.class));
        // With no invitees the empty view shows and the points read 0.
        phone.until(() -> phone.view("tv_empty").getVisibility() == View.VISIBLE);
        assertEquals("累计积分：0", phone.text("tv_count"));
    }

    @Test
    public void helpAboutAndRatingTheAppFromTheMeTab() throws Exception {
        // No sign-in here: help, about and rating work without a user.
        phone.open(new Intent(phone.app, MainActivity.class));
        phone.tap("ll_self");
        phone.tap("ll_self_help");
        String[] questions = phone.app.getResources().getStringArray(R.array.help_questions);
        // One help row per question in the string array; the first row pairs question 0 with
        // answer 0.
        assertEquals(questions.length, phone.<ListView>view("lv_help").getAdapter().getCount());
        assertEquals(questions[0], phone.text("tv_help_question"));
        assertEquals(phone.app.getResources().getStringArray(R.array.help_answers)[0], phone.text("tv_help_answer"));
        phone.tap("ll_back");
        phone.tap("ll_self_about");
        String version = phone.app.getPackageManager().getPackageInfo(phone.app.getPackageName(), 0).versionName;
        // About shows the package's versionName with a V in front.
        assertEquals("V" + version, phone.text("gt_version_code"));
        phone.tap("ll_back");

        // With no market app installed, rating opens the store web page from a string resource.
        phone.tap("ll_self_good_reputation");
        assertEquals(Intent.ACTION_VIEW, phone.outside().getAction());
        assertEquals(phone.app.getString(R.string.yingyongbao_url), phone.outside().getDataString());
        PackageInfo market = new PackageInfo();
        market.packageName = phone.app.getString(R.string.market_packagename);
        shadowOf(phone.app.getPackageManager()).installPackage(market);
        phone.tap("ll_self_good_reputation");
        assertEquals("market://details?id=" + phone.app.getPackageName(), phone.outside().getDataString());
        assertEquals(market.packageName, phone.outside().getPackage());
    }
}
