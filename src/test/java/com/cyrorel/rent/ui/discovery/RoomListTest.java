/*
 * Robolectric tests cover the room list screen (NearbyHouseActivity) in its popular, quick-search
 * and nearby modes, plus the map screen reached from a room. Each test opens a screen with the
 * intent extras the app itself sends, or through the home screen. It then pages, favourites and
 * filters, and checks row titles, toasts and overlays. The helpers title, pick, listed and names
 * read rows from the lists, and openSanya repeats the home's hot-city launch. Changes to the
 * backend, such as stopping it, adding rooms or marking them let, are undone in finally blocks, so
 * later tests start from the base data.
 */
package com.cyrorel.rent.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.DeviceGeocoder;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.MapActivity;
import com.cyrorel.rent.ui.activity.NearbyHouseActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rentserver.DiscoveryBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D7 the room list, D8 its trade-area filter, D9 the map around a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

    private Phone phone;

    @Before
    public void setUp() {
        // The backend starts before the Phone is created. Unlike HomeTest, setUp does not open the
        // home screen, and each test opens its own screen.
        Phone.backend();
        phone = new Phone();
    }

    private RecyclerView list() {
        return phone.view("swipe_target");
    }

    /**
     * title scrolls to the position and runs, so the holder is bound before its title is read. The
     * result is null for a row with no title view, such as the header between the cities.
     */
    private TextView title(int position) {
        list().scrollToPosition(position);
        phone.run(100);
        return (TextView) list().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_first_popular_house_img_title);
    }

    /** Taps the row of the popup's column with the given name. */
    private void pick(String column, String name) {
        ListView lv = phone.view(column);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (name.equals(((TextView) lv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                lv.performItemClick(lv.getChildAt(i), i, i);
                phone.run(500);
                return;
            }
        }
        throw new AssertionError("no " + name + " in " + column);
    }

    /**
     * listed reads the adapter rather than the children, so it includes rows that are off screen.
     * Each entry is the item's String.valueOf.
     */
    private List<String> listed(String listId) {
        ListView lv = phone.view(listId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            items.add(String.valueOf(lv.getAdapter().getItem(i)));
        }
        return items;
    }

    /** Opens Sanya's room list as the home's hot-city tile does, and waits for its rooms. */
    private void openSanya() {
        // These extras match what the home's hot-city tile sends: the popular mode, the area code
        // as a String, and the city name used for the title.
        Intent intent = new Intent(phone.app, NearbyHouseActivity.class);
        intent.putExtra("room_list_state", "popular_state");
        intent.putExtra("city_area_code", "460200");
        intent.putExtra("city_name", "三亚");
        phone.open(intent);
        phone.until(() -> list().getAdapter() != null);
    }

    @Test
    public void cityListShowsItsRoomsThenOthersPagesOnAndFavouritesAndOpensARoom() {
        openSanya();
        assertEquals("三亚", phone.text("tv_first_title_name"));
        // Sanya's 3 rooms, the header, then a first page of 10 rooms of the other hot cities
        assertEquals(14, list().getAdapter().getItemCount());
        assertEquals("三亚湾·一线海景大床房", title(0).getText().toString());
        assertEquals("龙井村·茶园里的民宿", title(4).getText().toString());

        // the next page fails while the server is down; scrolled down again, it comes
        Phone.stopBackend();
        try {
            list().smoothScrollToPosition(13);
            phone.until(() -> phone.app.getString(R.string.system_abnormal).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Phone.backend();
        }
        // Scrolling up and then back down to 13 triggers the next page again. The list grows from
        // 14 to 19, which adds 5 rooms.
        list().smoothScrollToPosition(5);
        phone.run(500);
        list().smoothScrollToPosition(13);
        phone.until(() -> list().getAdapter().getItemCount() == 19);
        assertEquals("台东·啤酒街旁的单间", title(18).getText().toString());

        // favourite from the list: logged out, the heart opens the login screen; logged in
        // there, the same heart collects the room; then the room opens
        title(1);
        ImageView heart = (ImageView) list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_popular_house_enshrined);
        heart.performClick();
        phone.run(300);
        assertEquals(LoginActivity.class, phone.current().getClass());
        phone.signIn();
        // Finishing the login screen after signIn returns to the list. The same heart view is then
        // clicked again.
        phone.current().finish();
        phone.run(300);
        heart.performClick();
        phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.enshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Clicking the card's layout, not the heart, opens the room, and room 302 sits at row 1.
        list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_first_popular_house).performClick();
        phone.run(300);
        assertEquals(RoomDetailActivity.class, phone.current().getClass());
        assertEquals(302L, phone.current().getIntent().getExtras().getLong("sriid"));
    }

    @Test
    public void aCitysNextPageGoesBeforeTheOtherCitiesAndOnlyTheCollectedRoomShowsTheHeart() {
        phone.signIn();
        // After 12 rooms are added, Sanya has 15. The first load shows 10 of them, the header at
        // row 10 and 10 other-city rooms at rows 11 to 20, for 21 rows in all.
        Runnable closeAgain = DiscoveryBackend.addBoutiqueRooms(Phone.backend(), 301, 12);
        try {
            openSanya();
            // ten of Sanya's 15 rooms, the header, then ten rooms of the other hot cities
            assertEquals(21, list().getAdapter().getItemCount());
            List<String> others = new ArrayList<>();
            // The other cities' titles are recorded in order, so their positions can be checked
            // after the next page arrives.
            for (int i = 11; i <= 20; i++) {
                others.add(title(i).getText().toString());
            }
            title(11);
            // The first other-city room, at row 11, is collected. Its title, others.get(0),
            // identifies it later.
            list().findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.iv_popular_house_enshrined).performClick();
            phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));

            // Sanya's other five rooms go in before the header, the other cities' rooms follow it
            list().smoothScrollToPosition(20);
            // The list grows from 21 to 31. Sanya's remaining 5 rooms go in before the header,
            // which moves the header to 15 and the recorded rooms to rows 16 to 25.
            phone.until(() -> list().getAdapter().getItemCount() == 31);
            for (int i = 0; i < 10; i++) {
                assertEquals(others.get(i), title(16 + i).getText().toString());
            }
            assertNull(title(15));
            // no room but the collected one shows the heart
            for (int i = 0; i < 31; i++) {
                // Each row is scrolled into view and checked, except the header and the row whose
                // title matches the collected room. None of them may show the filled heart.
                if (i != 15 && !others.get(0).equals(title(i).getText().toString())) {
                    ImageView heart = (ImageView) list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_popular_house_enshrined);
                    assertNotEquals(R.drawable.enshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
                }
            }
        } finally {
            closeAgain.run();
        }
    }

    @Test
    public void searchWithNothingFreeShowsTheEmptyRowAndSearchAgainFindsRoomsOnceFree() {
        // letAll marks every room as let tomorrow, and the returned Runnable frees them again. It
        // runs right after the first load, so the later search again finds the rooms free.
        LocalDate day = LocalDate.now().plusDays(1);
        Runnable free = DiscoveryBackend.letAll(Phone.backend(), day);
        // as the quick search opens it
        Intent intent = new Intent(phone.app, NearbyHouseActivity.class);
        intent.putExtra("room_list_state", "quick_search_state");
        intent.putExtra("city_name", "杭州");
        intent.putExtra("selecte_start_date", day.toString());
        intent.putExtra("selecte_end_date", day.plusDays(1).toString());
        try {
            phone.open(intent);
            // The wait ends when a row appears, here the empty-result row, because nothing is
            // free.
            phone.until(() -> list().getChildCount() > 0);
        } finally {
            free.run();
        }
        assertEquals(phone.app.getString(R.string.temporary_no_room), ShadowToast.getTextOfLatestToast());
        assertEquals(phone.app.getString(R.string.no_search_room), phone.text("tv_no_room_content"));

        phone.tap("ll_search_again");
        // Search again reloads after the rooms were freed, and Hangzhou's 3 rooms appear.
        phone.until(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("龙井村·茶园里的民宿", title(0).getText().toString());
    }

    @Test
    public void nearbyListFromTheHomeShortcutFiltersByTradeArea() {
        // The location and the geocoder answer are set before the home opens, so the nearby
        // shortcut searches around that spot.
        phone.giveLocation(30.2741, 120.1551);
        DeviceGeocoder.answer("杭州市", "延安路");
        phone.home();
        phone.tap("ll_first_near_house");
        assertEquals("nearby_state", phone.current().getIntent().getStringExtra("room_list_state"));
        phone.until(() -> list().getChildCount() > 0);
        assertEquals("杭州", phone.text("tv_first_title_name"));
        // nearest first, with the distance from the device
        assertEquals("断桥边·湖景小楼", title(0).getText().toString());
        // The distance text reads 1.2 km from the device's location to the nearest room.
        assertEquals("距搜索位置1.2km/", phone.text("tv_first_popular_house_location"));

        // the first reply already holds three levels: a third-level pick reloads around it
        phone.tap("ll_switchover");
        // The switchover popup opens with its third column already filled from the first reply.
        // Only the visible rows are read.
        assertEquals(Arrays.asList("断桥", "北山街"), names("ll_third"));
        pick("ll_third", "北山街");
        phone.until(() -> "北山街".equals(phone.text("gt_location_address")) && title(0).getText().toString().equals("断桥边·湖景小楼"));

        phone.tap("ll_switchover");
        // Picking a first-level area fills the second column. A second-level pick then fills the
        // third, and the third-level pick reloads the list around that place.
        pick("ll_first", "上城区");
        assertEquals(Arrays.asList("河坊街", "湖滨"), names("ll_second"));
        pick("ll_second", "河坊街");
        pick("ll_third", "清河坊");
        phone.until(() -> "清河坊".equals(phone.text("gt_location_address")) && title(0).getText().toString().equals("河坊街·南宋御街旁的单间"));
    }

    /**
     * names reads only the laid-out children's tv_name texts, which is what the user sees in the
     * column.
     */
    private List<String> names(String column) {
        ListView lv = phone.view(column);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) {
            names.add(((TextView) lv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void mapAroundARoomListsEachTabsPlacesNearIt() {
        Intent room = new Intent(phone.app, RoomDetailActivity.class);
        // Room 402 is opened by its sriid, and the test waits for its title before tapping the map
        // entry.
        room.putExtra("sriid", 402L);
        phone.open(room);
        phone.until(() -> "断桥边·湖景小楼".equals(phone.text("tv_room_title")));
        phone.tap("ll_map");
        assertEquals(MapActivity.class, phone.current().getClass());
        // The map opens on its default tab, and each tab tap replaces the list with that
        // category's places near the room.
        assertEquals(Arrays.asList("武林门公交站", "武林广场地铁站", "龙翔桥地铁站"), listed("ll_map"));
        MapView map = phone.view("mapview");
        phone.tap("ll_scenery");
        assertEquals(Arrays.asList("保俶塔", "断桥残雪", "杭州西湖风景区"), listed("ll_map"));
        // the places' markers and the room's own
        List<OverlayOptions> marks = map.getMap().getOverlays();
        // The map holds 4 overlays, 3 for the places and one for the room. The last marker's
        // latitude is checked to within 1e-6.
        assertEquals(4, marks.size());
        assertEquals(30.2822, ((MarkerOptions) marks.get(3)).getPosition().latitude, 1e-6);
        phone.tap("ll_repast");
        assertEquals(Arrays.asList("楼外楼(孤山路店)", "知味观(湖滨店)"), listed("ll_map"));
        phone.tap("ll_lives");
        assertEquals(Arrays.asList("杭州大厦购物城", "武林银泰百货"), listed("ll_map"));
        phone.current().finish();
        phone.run(100);
        // the screen left behind has released its map
        assertTrue(map.getMap().getOverlays().isEmpty());

        // nothing near a spot out at sea
        Bundle sea = new Bundle();
        sea.putDouble("latitude", 20.0);
        // The longitude key is spelled "longtitude", as the map screen reads it. A point at 20.0,
        // 125.0 has no places nearby, so the no_poi_result toast appears.
        sea.putDouble("longtitude", 125.0);
        phone.open(new Intent(phone.app, MapActivity.class).putExtras(sea));
        phone.run(300);
        assertEquals(phone.app.getString(R.string.no_poi_result), ShadowToast.getTextOfLatestToast());
    }
}
