/*
 * Robolectric tests of how the app starts: the splash screen's handling of location and network,
 * the guide pager and its skip button, the main screen's tabs, and the offer of a newer version.
 * Each test gets a new Phone after setUp calls Phone.backend(). The test drives screens through
 * the Phone by view id name, moves time forward with run or polls with until, and then checks the
 * top activity, toasts, stored preferences and started intents. The version test sets the
 * backend's published version back to 1 in a finally block, so a failure cannot leave version 2
 * behind.
 */
package com.cyrorel.rent.ui;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.launch.DeviceGeocoder;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.service.download.DownLoadService;
import com.cyrorel.rent.service.entity.FirstBean;
import com.cyrorel.rent.ui.activity.GuideActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rentserver.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1 splash, S2 guide, S3 the four tabs and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The simulated device the test drives; a new one is made before every test.
     */
    private Phone phone;

    @Before
    public void setUp() {
        // Its return value is dropped here; the version test calls Phone.backend() again when it
        // needs to change backend data.
        Phone.backend();
        phone = new Phone();
    }

    @Test
    public void splashLocatesThenOpensTheGuideWithThatCitysFirstPage() {
        // The location and the geocoder's answer are set before launch, so they are ready when the
        // splash asks for them.
        phone.giveLocation(30.2741, 120.1551);
        DeviceGeocoder.answer("杭州市", "西湖大道");
        phone.launch();
        // After 3500 ms of run time the guide is on top, as the next assertion checks.
        phone.run(3500);

        assertEquals(GuideActivity.class, phone.current().getClass());
        // The geocoder answered "杭州市", but the stored city is "杭州", which lacks the answer's last
        // character.
        assertEquals("杭州", GlobalApplication.spUtils.getString("location_city"));
        assertEquals("30.2741", GlobalApplication.spUtils.getString("latitude"));
        assertEquals("120.1551", GlobalApplication.spUtils.getString("longtitude"));
        FirstBean first = (FirstBean) phone.current().getIntent().getSerializableExtra("first_data");
        // The guide receives the first page's data as a serializable extra; only its message code
        // is checked.
        assertEquals("001", first.getMessageCode());
    }

    @Test
    public void splashSaysLocationIsDeniedOnlyAfterADenialAndLocatesOnceAllowed() {
        phone.giveLocation(30.2741, 120.1551);
        DeviceGeocoder.answer("杭州市", "西湖大道");
        // Both location permissions are denied up front, so the launch has to ask for them.
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(phone.app).denyPermissions(location);
        String denied = phone.app.getString(R.string.loacation_permission_deny);

        phone.launch();
        // There is no toast yet: the denial message appears only once the request has been
        // answered.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Refusing the pending permission request is what brings up the denial toast.
        phone.answerPermissions(false);
        assertEquals(denied, ShadowToast.getTextOfLatestToast());
        phone.run(3500);
        // Finishes the screen on top so the second launch does not stack on it.
        phone.current().finish();
        phone.run(100);

        // Clears the first run's toast, so the null check below only sees toasts from the second
        // launch.
        ShadowToast.reset();
        phone.launch();
        // This time the request is granted, so the location set above is stored and no toast
        // appears.
        phone.answerPermissions(true);
        phone.run(3500);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("杭州", GlobalApplication.spUtils.getString("location_city"));
        FirstBean first = (FirstBean) phone.current().getIntent().getSerializableExtra("first_data");
        assertEquals("001", first.getMessageCode());
    }

    @Test
    public void splashOfflineSaysSoAndStillMovesOn() {
        ConnectivityManager cm = (ConnectivityManager) phone.app.getSystemService(ConnectivityManager.class);
        // With no active network, the splash shows its disconnection toast right at launch.
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.launch();
        assertEquals(phone.app.getString(R.string.net_disconnect), ShadowToast.getTextOfLatestToast());
        phone.run(3500);
        // It still reaches the guide after 3500 ms, but the guide gets no first-page extra.
        assertEquals(GuideActivity.class, phone.current().getClass());
        assertNull(phone.current().getIntent().getSerializableExtra("first_data"));
    }

    @Test
    public void guideDotsFollowThePagerAndSkipOpensMainAndTheNextStartSkipsTheGuide() {
        phone.launch();
        phone.run(3500);
        LinearLayout dots = phone.view("ll_guide_point");
        ViewPager pager = phone.view("vp_guide");
        // Dot 0 starts enabled and dot 2 does not: the enabled flag marks the page the pager
        // shows.
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(2).isEnabled());
        // Tapping a dot moves the pager to that page, and the enabled flag moves with it.
        dots.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(dots.getChildAt(2).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        // Moving the pager directly also updates the dots, so the link works both ways; on page 3
        // the start button shows.
        pager.setCurrentItem(3);
        assertTrue(dots.getChildAt(3).isEnabled());
        assertFalse(dots.getChildAt(2).isEnabled());
        assertEquals(View.VISIBLE, phone.view("btn_guide_start").getVisibility());

        // Skip goes straight to main and stores is_first_login as true.
        phone.tap("iv_skip");
        assertEquals(MainActivity.class, phone.current().getClass());
        assertTrue(GlobalApplication.spUtils.getBoolean("is_first_login"));

        phone.current().finish();
        phone.run(100);
        // After the skip, a second launch lands on main instead of the guide.
        phone.launch();
        phone.run(3500);
        assertEquals(MainActivity.class, phone.current().getClass());
    }

    @Test
    public void mainShowsTheHomeFeedAndSendsLoggedOutUsersToLogin() {
        phone.open(new Intent(phone.app, MainActivity.class));
        // Waits until the home feed's adapter is set before reading it.
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getAdapter() != null);
        // No location was given in this test, and the title shows "北京".
        assertEquals("北京", phone.text("tv_first_title_name"));
        // banner, shortcuts, topics, popular cities, then the backend's room cards
        assertTrue(phone.<RecyclerView>view("swipe_target").getAdapter().getItemCount() > 4);

        // For a logged-out user, both the order list tab and the message tab open LoginActivity;
        // each one is finished to get back to main.
        phone.tap("ll_orderlist");
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.current().finish();
        phone.run(100);
        phone.tap("ll_message");
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.current().finish();
        phone.run(100);

        // The self tab does open for a logged-out user, and it shows the click-to-login text in
        // place of a name.
        phone.tap("ll_self");
        assertEquals(phone.app.getString(R.string.click_to_login), phone.text("tv_self_username"));

        // turned, the screen is made again with the home tab alone
        phone.rotate();
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getAdapter().getItemCount() > 4);
        assertEquals(1, phone.<FrameLayout>view("fl_main").getChildCount());
    }

    @Test
    public void newVersionIsOfferedAndDownloadedForInstall() {
        // Publishing version 2 makes main offer an update.
        TestBackend.publishVersion(Phone.backend(), 2);
        try {
            phone.open(new Intent(phone.app, MainActivity.class));
            phone.until(() -> phone.view("btn_update") != null);
            // the first tap asks for storage; the user allows it, and taps again
            phone.tap("btn_update");
            // answerPermissions returns the request it answered, which lets the test check that
            // external storage was the permission asked for.
            ShadowActivity.PermissionsRequest asked = phone.answerPermissions(true);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            phone.tap("btn_update");
        } finally {
            TestBackend.publishVersion(Phone.backend(), 1);
        }
        // The second tap starts DownLoadService with an apk_url extra.
        Intent download = shadowOf(phone.app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("apk_url").endsWith(".apk"));

        // Robolectric only records started services, so the service is built and started by hand
        // with that recorded intent.
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        // Polls until an ACTION_VIEW intent leaves the app; its package-archive type marks it as
        // the install request.
        phone.until(() -> Intent.ACTION_VIEW.equals(phone.outside().getAction()));
        Intent install = phone.outside();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
