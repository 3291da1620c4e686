/*
 * Drives the me tab through a simulated Phone against a test backend, once logged out and once
 * signed in with an account that has a collection and a portrait. Each test opens MainActivity,
 * lets it settle, then taps the tab row. assertOpens taps a row, checks which activity came up,
 * finishes it and checks that MainActivity is back on top, so many rows can be checked one after
 * another in the same session. Intents that would leave the app, such as the share chooser and the
 * dial, are read back from phone.outside().
 */
package com.cyrorel.rent.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.AboutActivity;
import com.cyrorel.rent.ui.activity.AdviceFeedbackActivity;
import com.cyrorel.rent.ui.activity.CollectionActivity;
import com.cyrorel.rent.ui.activity.CouponActivity;
import com.cyrorel.rent.ui.activity.HelpActivity;
import com.cyrorel.rent.ui.activity.InvitationActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.MessageActivity;
import com.cyrorel.rent.ui.activity.SelfInfoActivity;
import com.cyrorel.rent.ui.activity.SettingActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rentserver.AccountBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A6 the me tab, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * A new Phone for each test, built in setUp after Phone.backend() has been called.
     */
    private Phone phone;

    @Before
    public void setUp() {
        // Called before the Phone is built. Its return value is not kept; the signed-in test asks
        // Phone.backend() again when it seeds the account.
        Phone.backend();
        phone = new Phone();
    }

    @Test
    public void loggedOutItOffersLoginSharesTheAppAndCallsTheHotline() {
        // Logged out, the username slot shows the login prompt. The coupon price and collection
        // count are INVISIBLE rather than GONE, so they still take up their space.
        openMeTab();
        assertEquals(string(R.string.click_to_login), phone.text("tv_self_username"));
        assertEquals(string(R.string.share_app), phone.text("tv_share"));
        assertEquals(View.INVISIBLE, phone.view("tv_self_discount_coupon_price").getVisibility());
        assertEquals(View.INVISIBLE, phone.view("tv_self_collection").getVisibility());
        // With nobody signed in, each of these rows leads to LoginActivity instead of its own
        // screen.
        for (String row : new String[]{"rl_self_user_msg", "ll_self_discount_coupon", "ll_self_message",
                "ll_self_collection", "ll_self_advice_feedback"}) {
            assertOpens(row, LoginActivity.class);
        }

        // Logged out, sharing leaves the app as an ACTION_CHOOSER wrapping the share intent. Its
        // text must be the share string followed by an http URL ending in landingPage.html.
        phone.tap("ll_self_share_app");
        assertEquals(Intent.ACTION_CHOOSER, phone.outside().getAction());
        Intent shared = phone.outside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(string(R.string.share_title), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).matches(string(R.string.share_text) + " http.*landingPage.html"));
        // The hotline row first asks for confirmation. Only tapping gt_called produces the
        // ACTION_DIAL intent with its tel: URI.
        phone.tap("ll_self_phone_ask");
        phone.tap("gt_called");
        assertEquals(Intent.ACTION_DIAL, phone.outside().getAction());
        assertEquals("tel:4000000000", phone.outside().getDataString());
    }

    @Test
    public void loggedInItShowsTheAccountAndOpensItsScreens() {
        // signIn returns the phone number used as the username. The shown name is "用户" followed by
        // the characters from index 7 on; for an 11-digit number that is its last four digits.
        String user = phone.signIn();
        // Seeds one collected room, so the collection count later reads 共1个.
        AccountBackend.collect(Phone.backend(), user, 101);
        AccountBackend.portrait(Phone.backend(), user, "user_wang");
        openMeTab();
        // Polled, because the profile arrives asynchronously after the tab opens.
        phone.until(() -> phone.text("tv_self_username").equals("用户" + user.substring(7)));
        // the avatar, cropped to 45dp, takes the placeholder's place (fading in, or at once from
        // Glide's memory when the profile reply loads it a second time)
        phone.until(() -> phone.<ImageView>view("iv_self_usericon").getDrawable() instanceof TransitionDrawable
                || phone.<ImageView>view("iv_self_usericon").getDrawable() instanceof GlideDrawable);
        // The coupon total and collection count come from the account. Once signed in, the share
        // row switches to the invitation text and a non-zero user id is stored under self_user_id.
        assertEquals("¥80", phone.text("tv_self_discount_coupon_price"));
        assertEquals("共1个", phone.text("tv_self_collection"));
        assertEquals(string(R.string.invitation_share), phone.text("tv_share"));
        assertNotEquals(0, GlobalApplication.spUtils.getInt("self_user_id"));

        // Signed in, each row opens its own screen, and the share row now opens InvitationActivity
        // instead of a chooser.
        assertOpens("iv_self_settings", SettingActvity.class);
        assertOpens("rl_self_user_msg", SelfInfoActivity.class);
        assertOpens("ll_self_discount_coupon", CouponActivity.class);
        assertOpens("ll_self_message", MessageActivity.class);
        assertOpens("ll_self_collection", CollectionActivity.class);
        assertOpens("ll_self_advice_feedback", AdviceFeedbackActivity.class);
        assertOpens("ll_self_about", AboutActivity.class);
        assertOpens("ll_self_help", HelpActivity.class);
        assertOpens("ll_self_share_app", InvitationActivity.class);
    }

    private void openMeTab() {
        phone.open(new Intent(phone.app, MainActivity.class));
        // The half second lets MainActivity finish its start before the tab row is tapped.
        phone.run(500);
        phone.tap("ll_self");
    }

    private void assertOpens(String row, Class<? extends Activity> screen) {
        phone.tap(row);
        // The row id is the assertion message, so a failure names the row that opened the wrong
        // screen.
        assertEquals(row, screen, phone.current().getClass());
        // Finishing the screen and running 100 ms brings MainActivity back. Without this the next
        // tap in a loop would land on the opened screen.
        phone.current().finish();
        phone.run(100);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    /**
     * Resolves a string resource through the app, so the assertions follow the app's current
     * texts.
     */
    private String string(int id) {
        return phone.app.getString(id);
    }
}
