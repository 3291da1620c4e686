/*
 * Robolectric tests for the room detail screen and the screens it leads to: the map, collecting a
 * room, sharing, the paged review list and the landlord page. Each test starts the backend and
 * makes a Phone in setUp, then opens a room through RoomSteps and checks the views by id name.
 * Some tests add reviews or rooms to the backend and undo them in finally blocks. Others stop the
 * backend to check how a screen behaves when its load fails. The private helpers find views inside
 * RecyclerView rows and the calendar, and the rows have to be scrolled into place before they can
 * be read.
 */
package com.cyrorel.rent.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.LandLordIntroduceActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.MapActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.ui.activity.RoomEvaluateActivity;
import com.cyrorel.rent.widget.ClipViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rentserver.DiscoveryBackend;
import rentserver.RoomBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1 room details, R2 collect, R3 share, R4 all reviews, R5 landlord. */
@RunWith(RobolectricTestRunner.class)
public class RoomDetailTest {

    private Phone phone;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
    }

    @Test
    public void detailsShowTheRoomAndEverythingOnIt() {
        RoomSteps.openRoom(phone, 201);
        // The banner starts on its first image out of three.
        assertEquals("1/3", phone.text("tv_page_scroll_index"));
        assertTrue(phone.text("tv_banner_loaction").startsWith("上海市"));
        assertEquals("¥688.0", phone.text("tv_room_price"));
        assertEquals("特价9.0折", phone.text("tv_room_discount"));
        assertEquals("外滩·看江景的老洋房", phone.text("tv_room_title"));
        assertEquals("整套出租", phone.text("tv_room_type"));
        assertEquals("2室1厅2卫", phone.text("tv_room_types"));
        assertEquals("3张", phone.text("tv_room_beds_display"));
        assertEquals("宜住5人", phone.text("tv_room_person"));
        // facilities: the first four, all seven once unfolded
        assertEquals(4, phone.<GridView>view("gv_first_convenient_facility").getAdapter().getCount());
        phone.tap("ll_folder_facility");
        assertEquals(7, phone.<GridView>view("gv_first_convenient_facility").getAdapter().getCount());
        // the calendar preview prices today
        assertTrue(cellText(phone.view("calendar_view")).matches("(?s) 今天\n¥\\d+"));
        // the map: one marker on the room, zoom 15
        BaiduMap map = phone.<MapView>view("mapview").getMap();
        // The map must hold exactly one overlay, centred on the room's latitude within 1e-9, at
        // zoom 15 exactly.
        assertEquals(1, map.getOverlays().size());
        assertEquals(31.2376, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(15f, map.getMapStatus().zoom, 0f);
        assertEquals("外滩小筑", phone.text("tv_landlord_title"));
        assertEquals("商户经营", phone.text("gt_merchat"));
        assertEquals("1条评价", phone.text("tv_evaluate_nums"));
        assertEquals("江边的风", phone.text("tv_envaluate_name"));
        // services and house rules, folded until asked for
        assertEquals(View.GONE, phone.view("ll_check_in_options").getVisibility());
        phone.tap("ll_landlord_service_folder");
        assertEquals(View.VISIBLE, phone.view("ll_check_in_options").getVisibility());
        assertEquals(7, phone.<GridView>view("gv_landlord_service").getAdapter().getCount());
        assertEquals(2, phone.<GridView>view("gv_landlord_ask").getAdapter().getCount());
        assertEquals("可退款", phone.text("tv_refund_support_or_not"));
        assertEquals("请于入住前2天14:00前申请退款，逾期不予退款", phone.text("tv_refund_countent"));
        // nearby: the other two rooms in Shanghai
        assertEquals(2, phone.<ClipViewPager>view("view_pager_nearby").getAdapter().getCount());

        phone.tap("ll_map");
        assertEquals(MapActivity.class, phone.current().getClass());
        // The map screen gets the coordinates as double extras, under the key name longtitude used
        // by the app.
        assertEquals(121.4916, phone.current().getIntent().getDoubleExtra("longtitude", 0), 1e-9);
        RoomSteps.back(phone);
        // a nearby room's card opens its details
        phone.tap("rl_first_popular_house");
        assertEquals(RoomDetailActivity.class, phone.current().getClass());
        long nearby = phone.current().getIntent().getLongExtra("sriid", 0);
        // Either of the other two rooms is accepted, since the test does not fix the order of the
        // nearby cards.
        assertTrue(nearby == 202 || nearby == 203);
    }

    @Test
    public void heartLogsInFirstThenCollectsAndUncollects() {
        RoomSteps.openRoom(phone, 402);
        // No one is signed in yet, so the heart sends the user to login first. After signing in,
        // back returns to the room.
        phone.tap("iv_collection");
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.signIn();
        RoomSteps.back(phone);

        phone.tap("iv_collection");
        phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
        // The Robolectric shadow reports which drawable resource the heart was made from, showing
        // it changed to the collected image and back.
        assertEquals(R.drawable.enshrined, shadowOf(phone.<ImageView>view("iv_collection").getDrawable()).getCreatedFromResId());
        phone.tap("iv_collection");
        phone.until(() -> phone.app.getString(R.string.dissmiss_collection_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.unenshrined, shadowOf(phone.<ImageView>view("iv_collection").getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareHandsTheRoomToTheShareChooser() {
        RoomSteps.openRoom(phone, 101);
        phone.tap("iv_transmit");
        Intent chooser = phone.outside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes out as a chooser whose title is the room name. The wrapped send intent
        // carries text that contains a link.
        assertEquals("故宫旁·四合院大床房", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http"));
    }

    @Test
    public void allReviewsComePageByPage() {
        // Eleven reviews are added to the two the room already has, which makes 13. The returned
        // list is used in finally to remove exactly those reviews.
        List<Object> older = RoomBackend.addReviews(Phone.backend(), 101, 11);
        try {
            RoomSteps.openRoom(phone, 101);
            assertEquals("13条评价", phone.text("tv_evaluate_nums"));
            phone.tap("tv_check_evaluate_details");
            assertEquals(RoomEvaluateActivity.class, phone.current().getClass());
            RecyclerView list = phone.view("swipe_target");
            // The first page holds 10 reviews, so loading more brings the remaining 3.
            phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

            com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = phone.view("swipeToLoadLayout");
            swipe.setLoadingMore(true);
            phone.until(() -> list.getAdapter().getItemCount() == 13);
            // only the first review has photos; rows that showed them are used again further down
            assertEquals(2, photos(list, 0));
            for (int i = 1; i < 13; i++) {
                list.scrollToPosition(i);
                phone.run(50);
                assertEquals(0, photos(list, i));
            }
            swipe.setLoadingMore(true);
            // A further load-more finds nothing. It ends with a toast, leaves the count at 13 and
            // stops the loading spinner.
            phone.until(() -> phone.app.getString(R.string.temporary_no_evaluate).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(13, list.getAdapter().getItemCount());
            assertFalse(swipe.isLoadingMore());

            swipe.setRefreshing(true);
            // Refreshing returns to the first page of 10 and stops the refresh spinner.
            phone.until(() -> list.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());
        } finally {
            RoomBackend.removeReviews(Phone.backend(), older);
        }
    }

    @Test
    public void reviewsEndTheirSpinnersAndKeepTheirPageWhenALoadFails() {
        RoomBackend.addReviews(Phone.backend(), 101, 11);
        try {
            RoomSteps.openRoom(phone, 101);
            phone.tap("tv_check_evaluate_details");
            RecyclerView list = phone.view("swipe_target");
            phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = phone.view("swipeToLoadLayout");

            // the reviews were withdrawn: the pull finds none and ends
            RoomBackend.takeReviews(Phone.backend(), 101);
            swipe.setRefreshing(true);
            phone.until(() -> phone.app.getString(R.string.temporary_no_evaluate).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(swipe.isRefreshing());

            // no server: the pull and the load-more end with the error
            Phone.stopBackend();
            // The toast shadow is reset so that the wait below matches a new error toast and not
            // one shown earlier.
            ShadowToast.reset();
            swipe.setRefreshing(true);
            phone.until(() -> phone.app.getString(R.string.system_abnormal).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(swipe.isRefreshing());
            ShadowToast.reset();
            swipe.setLoadingMore(true);
            phone.until(() -> phone.app.getString(R.string.system_abnormal).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(swipe.isLoadingMore());

            // the server back with the reviews: the next load-more brings the page that failed
            RoomBackend.addReviews(Phone.backend(), 101, 11);
            // After the failed load-more, the next one reaches 13, so the failure did not move the
            // page forward.
            swipe.setLoadingMore(true);
            phone.until(() -> list.getAdapter().getItemCount() == 13);
        } finally {
            // The backend is stopped and started again, so the test always ends with a running
            // backend whichever step failed.
            Phone.stopBackend();
            Phone.backend();
        }
    }

    @Test
    public void mapRowDoesNothingWhenTheDetailsFailedToLoad() {
        Phone.stopBackend();
        try {
            // With no server the details never load, and tapping the map row must leave the user
            // on the detail screen.
            phone.open(new Intent(phone.app, RoomDetailActivity.class).putExtra("sriid", 201L));
            phone.run(1000);
            phone.tap("ll_map");
            assertEquals(RoomDetailActivity.class, phone.current().getClass());
        } finally {
            Phone.backend();
        }
    }

    private static int photos(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // scroll to the row first. A grid with no adapter counts as zero photos.
        android.widget.GridView grid = (android.widget.GridView) list.findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.gv_evalate);
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    @Test
    public void landlordPageShowsTheLandlordAndTheirRooms() {
        RoomSteps.openRoom(phone, 101);
        phone.tap("tv_check_landlord_details");
        assertEquals(LandLordIntroduceActivity.class, phone.current().getClass());
        RecyclerView list = phone.view("swipe_target");
        phone.until(() -> list.getAdapter() != null);
        assertEquals("胡同里的老北京", phone.text("tv_landlord_title"));
        assertEquals("个人经营", phone.text("gt_merchat"));
        // The count is one leading row plus three room cards, so the cards sit at positions 1 to
        // 3.
        assertEquals(1 + 3, list.getAdapter().getItemCount());

        // a card's heart asks to log in first, then collects
        card(list, 2, R.id.iv_popular_house_enshrined).performClick();
        phone.run(300);
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.signIn();
        RoomSteps.back(phone);
        card(list, 2, R.id.iv_popular_house_enshrined).performClick();
        phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));

        // a card opens that room
        card(list, 3, R.id.rl_first_popular_house).performClick();
        phone.run(300);
        assertEquals(RoomDetailActivity.class, phone.current().getClass());
        assertEquals(103L, phone.current().getIntent().getLongExtra("sriid", 0));
    }

    @Test
    public void landlordsCardsShowTheHeartOnlyOnTheCollectedRoom() {
        phone.signIn();
        // Twelve rooms are added for the landlord, making 15 cards. The Runnable it returns
        // removes them again in finally.
        Runnable closeAgain = DiscoveryBackend.addBoutiqueRooms(Phone.backend(), 101, 12);
        try {
            RoomSteps.openRoom(phone, 101);
            phone.tap("tv_check_landlord_details");
            RecyclerView list = phone.view("swipe_target");
            phone.until(() -> list.getAdapter() != null);
            assertEquals(1 + 15, list.getAdapter().getItemCount());
            card(list, 1, R.id.iv_popular_house_enshrined).performClick();
            phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
            // scrolled down, no other room shows the heart
            for (int i = 2; i <= 15; i++) {
                ImageView heart = (ImageView) card(list, i, R.id.iv_popular_house_enshrined);
                assertNotEquals(R.drawable.enshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
            }
        } finally {
            closeAgain.run();
        }
    }

    /** The view with the given id on the card at position, scrolled into sight. */
    private View card(RecyclerView list, int position, int id) {
        // The short run after scrolling gives the RecyclerView a chance to lay out the row, so
        // that its holder can be found.
        list.scrollToPosition(position);
        phone.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Text of the calendar cell for today. */
    private static String cellText(View v) {
        // The search is depth first and returns the first TextView whose text starts with the
        // today label, or null if none is found.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(" 今天")) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String found = cellText(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
