/*
 * Robolectric tests drive the home screen through a Phone helper, against a test backend that
 * setUp starts before each test opens the home tab. The tests tap, scroll and pull to refresh
 * views found by their id names, and move the app forward with run or until. They then check which
 * screen is in front, the extras of its intent, the latest toast and the drawables that were set.
 * The helpers list, row, back and page resolve the feed, one bound feed row, a return from a
 * pushed screen, and the pager page on screen. The test that adds rooms to the backend removes
 * them in finally, so the other tests see the base data.
 */
package com.cyrorel.rent.ui.discovery;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.MainActivity;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.DeviceGeocoder;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.CalendarActivity;
import com.cyrorel.rent.ui.activity.DestinationActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.MoreBotiqueRecommendActivity;
import com.cyrorel.rent.ui.activity.NearbyHouseActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;
import com.cyrorel.rent.widget.banner.LoopPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import rentserver.DiscoveryBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1 home feed, D2 favourite from a home card, D3 the home's sticky search bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each test gets a new Phone from setUp, so screens and login state start fresh.
     */
    private Phone phone;

    @Before
    public void setUp() {
        // The backend is started before the Phone is built and before the home screen loads its
        // feed. Its return value is not needed here.
        Phone.backend();
        phone = new Phone();
        phone.home();
    }

    /**
     * The feed is looked up by id name on every call, not cached. The screen in front changes
     * during a test, and the same id also names the room lists on other screens.
     */
    private RecyclerView list() {
        return phone.view("swipe_target");
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Callers therefore scroll to the position and run first, or this line throws.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void back() {
        // Finishing the current activity stands in for pressing back. run(100) then lets the
        // screen below come to the front before the next lookup.
        phone.current().finish();
        phone.run(100);
    }

    /** The page a pager shows now (its child at the pager's scroll position). */
    private View page(ViewPager pager) {
        // A ViewPager lays its pages side by side, and the page on screen has its left edge at the
        // pager's scrollX. For example, with a width of 1080 and scrollX 1080, the child with left
        // 1080 is returned. The order of the children does not tell which page is showing.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // This fails if no child lines up, for example while the pager is still settling between
        // pages.
        throw new AssertionError("no page showing");
    }

    /**
     * The test walks the home feed: each banner, a topic, a hot city and the first room. It then
     * refreshes after a location change, and refreshes again with no network.
     */
    @Test
    public void homeShowsTheFirstPageAndItsTapsOpenRoomsTopicsAndCityLists() {
        assertEquals("北京", phone.text("tv_first_title_name"));
        // banner (3 pages), 4 shortcuts, 2 topics, 6 hot cities, then Beijing's rooms by score
        ViewPager banner = phone.view("banner_viewpager");
        // The banner should hold 3 real pages, which the test then visits one by one.
        assertEquals(3, ((LoopPagerAdapter) banner.getAdapter()).getRealCount());
        // The 4 rows before the rooms are the banner, the shortcuts, the topics and the hot
        // cities, followed by Beijing's 3 rooms. Row 3 is therefore the city grid and row 4 is the
        // first room.
        assertEquals(4 + 3, list().getAdapter().getItemCount());
        page(banner).performClick();
        phone.run(300);
        assertEquals(TourismFingerpostActivity.class, phone.current().getClass());
        assertEquals("新手福利", phone.text("tv_title"));
        back();
        // the next banners: a room, then a city's boutique rooms
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        phone.run(100);
        page(banner).performClick();
        phone.run(300);
        assertEquals(301L, phone.current().getIntent().getExtras().getLong("sriid"));
        back();
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        phone.run(100);
        page(banner).performClick();
        // The boutique list loads after the screen opens, so the wait covers both the activity and
        // its adapter before the count is read.
        phone.until(() -> phone.current() instanceof MoreBotiqueRecommendActivity
                && phone.<RecyclerView>view("swipe_target").getAdapter() != null);
        assertEquals("三亚", phone.text("tv_title"));
        assertEquals(2, phone.<RecyclerView>view("swipe_target").getAdapter().getItemCount());
        back();

        page(phone.view("vp_first_topic_recommend_viewpager")).performClick();
        phone.run(300);
        assertEquals("住进北京的胡同里", phone.text("tv_title"));
        back();

        // Row 3 has to be bound before its GridView can be read, so the list scrolls to it and
        // runs first.
        list().scrollToPosition(3);
        phone.run(100);
        GridView cities = (GridView) row(3).findViewById(R.id.gv_first_popular_city);
        assertEquals(6, cities.getAdapter().getCount());
        // The tap goes on the tile's image view inside the first grid child, not on the grid item
        // itself.
        cities.getChildAt(0).findViewById(R.id.iv_item_popular_city).performClick();
        phone.run(500);
        assertEquals(NearbyHouseActivity.class, phone.current().getClass());
        assertEquals("三亚", phone.text("tv_first_title_name"));
        back();

        list().scrollToPosition(4);
        phone.run(100);
        // Row 4 is the top room by score, and its title identifies which city's rooms the feed
        // shows.
        assertEquals("故宫旁·四合院大床房", ((TextView) row(4).findViewById(R.id.tv_first_popular_house_img_title)).getText().toString());
        row(4).performClick();
        phone.run(300);
        assertEquals(RoomDetailActivity.class, phone.current().getClass());
        assertEquals(101L, phone.current().getIntent().getExtras().getLong("sriid"));
        back();

        // the device finds itself in Hangzhou; a pull to refresh shows Hangzhou's page
        phone.giveLocation(30.2741, 120.1551);
        DeviceGeocoder.answer("杭州市", "西湖大道");
        phone.<SwipeToLoadLayout>view("swipeToLoadLayout").setRefreshing(true);
        // The wait needs both conditions, so the room rows checked next belong to the finished
        // refresh.
        phone.until(() -> "杭州".equals(phone.text("tv_first_title_name")) && !phone.<SwipeToLoadLayout>view("swipeToLoadLayout").isRefreshing());
        list().scrollToPosition(4);
        phone.run(100);
        assertEquals("龙井村·茶园里的民宿", ((TextView) row(4).findViewById(R.id.tv_first_popular_house_img_title)).getText().toString());

        ConnectivityManager cm = phone.app.getSystemService(ConnectivityManager.class);
        // With no active network info, the refresh is refused at once. The toast and the stopped
        // spinner are checked without any run call.
        shadowOf(cm).setActiveNetworkInfo(null);
        phone.<SwipeToLoadLayout>view("swipeToLoadLayout").setRefreshing(true);
        assertEquals(phone.app.getString(R.string.net_disconnect), ShadowToast.getTextOfLatestToast());
        assertFalse(phone.<SwipeToLoadLayout>view("swipeToLoadLayout").isRefreshing());
    }

    /**
     * The heart asks for login first. Once signed in, the same view collects the room and then
     * un-collects it, each time following the server's reply.
     */
    @Test
    public void favouriteOnAHomeCardAsksForLoginThenTogglesWithTheReply() {
        list().scrollToPosition(4);
        phone.run(100);
        ImageView heart = (ImageView) row(4).findViewById(R.id.iv_popular_house_enshrined);
        heart.performClick();
        phone.run(300);
        assertEquals(LoginActivity.class, phone.current().getClass());
        // The sign-in happens while the login screen is in front, and back then closes that
        // screen.
        phone.signIn();
        back();
        // (this host pauses the screen below without stopping it, so its onStart does not run
        // again: the home tab is shown again instead, which reads the login too)
        phone.tap("ll_self");
        phone.tap("ll_first_page");
        // The same ImageView reference is clicked again. It stays valid because the home screen
        // was not rebuilt.
        heart.performClick();
        phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
        // getCreatedFromResId reveals which drawable resource the app last set on the heart.
        assertEquals(R.drawable.enshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // By the time the collect reply is handled, the latest dialog shown is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        heart.performClick();
        phone.until(() -> phone.app.getString(R.string.dissmiss_collection_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.unenshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /**
     * The test signs in first, so the heart collects directly without a login screen.
     */
    @Test
    public void aHeartFilledOnOneCardIsNotShownOnTheCardsScrolledInAfterIt() {
        phone.signIn();
        // The Runnable that addBoutiqueRooms returns removes the added rooms. It runs in finally,
        // so a failed assertion does not leave the extra rooms for later tests.
        Runnable remove = DiscoveryBackend.addBoutiqueRooms(Phone.backend(), 101, 7);
        try {
            phone.<SwipeToLoadLayout>view("swipeToLoadLayout").setRefreshing(true);
            // With the added rooms, the refreshed feed holds 10 rooms after its 4 header rows.
            phone.until(() -> list().getAdapter().getItemCount() == 4 + 10);
            list().scrollToPosition(4);
            phone.run(100);
            View card = row(4);
            card.findViewById(R.id.iv_popular_house_enshrined).performClick();
            phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
            // scrolled down, the first card's view comes back for a later room, which nobody collected
            boolean reused = false;
            // The list scrolls by 200 px at most 40 times, up to 8000 px. It stops as soon as the
            // first card's view is attached again at a position past 4, which means the view was
            // recycled for a later room.
            for (int i = 0; i < 40 && !reused; i++) {
                list().scrollBy(0, 200);
                phone.run(50);
                reused = card.getParent() != null && list().getChildAdapterPosition(card) > 4;
            }
            assertTrue(reused);
            ImageView heart = (ImageView) card.findViewById(R.id.iv_popular_house_enshrined);
            // The recycled card must show the empty heart, not the state left over from the room
            // it showed before.
            assertEquals(R.drawable.unenshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
        } finally {
            remove.run();
        }
    }

    @Test
    public void stickySearchBarRefusesMissingFieldsThenOpensTheQuickSearchList() {
        // Scrolling 1500 px down the feed makes the sticky search bar appear. The assert below
        // fails if the bar's button is not found.
        list().scrollBy(0, 1500);
        phone.run(300);
        assertNotNull(phone.view("iv_to_search"));
        phone.tap("iv_to_search");
        // The search is checked field by field: the destination is refused first, then the
        // check-in date.
        assertEquals(phone.app.getString(R.string.destination_no_empty), ShadowToast.getTextOfLatestToast());

        phone.tap("ll_destination");
        assertEquals(DestinationActivity.class, phone.current().getClass());
        phone.until(() -> phone.<GridView>view("gv_city_label").getChildCount() > 0);
        GridView hot = phone.view("gv_city_label");
        // The arguments are the view, the position and the id. Picking hot city 1 returns to
        // MainActivity with "杭州" as the destination.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        phone.run(300);
        assertEquals(MainActivity.class, phone.current().getClass());
        assertEquals("杭州", phone.text("tv_destination"));
        phone.tap("iv_to_search");
        assertEquals(phone.app.getString(R.string.check_in_data_not_empty), ShadowToast.getTextOfLatestToast());

        phone.tap("ll_date_check_in");
        assertEquals(CalendarActivity.class, phone.current().getClass());
        // Confirming the calendar without tapping a day gives a stay that starts today. Only the
        // start of the date text is checked.
        phone.tap("tv_ensure_calendar");
        assertEquals(MainActivity.class, phone.current().getClass());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(phone.text("tv_check_date").startsWith(today + " - "));

        phone.tap("iv_to_search");
        assertEquals(NearbyHouseActivity.class, phone.current().getClass());
        Intent search = phone.current().getIntent();
        // These extras are the ones the room list reads in quick-search mode. The key names are
        // spelled as the app spells them.
        assertEquals("quick_search_state", search.getStringExtra("room_list_state"));
        assertEquals("杭州", search.getStringExtra("city_name"));
        assertEquals(today, search.getStringExtra("selecte_start_date"));
        // Hangzhou's three rooms, all free tonight, and no others: the list ends with the third
        RecyclerView rooms = phone.view("swipe_target");
        phone.until(() -> rooms.getAdapter() != null);
        // Exactly 3 rooms means the search returned Hangzhou's rooms and nothing else. Position 2
        // must be bound before its title can be read.
        assertEquals(3, rooms.getAdapter().getItemCount());
        rooms.scrollToPosition(2);
        phone.run(100);
        assertEquals("河坊街·南宋御街旁的单间", ((TextView) rooms.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_first_popular_house_img_title)).getText().toString());
    }
}
