/*
 * Robolectric tests of the home screen's boutique recommendations and its web pages, run with a
 * tall screen qualifier. The tests change backend data through DiscoveryBackend calls, each of
 * which returns a Runnable that undoes the change. That Runnable runs in a finally block, so a
 * failed assertion cannot leave the change behind. The helpers read views as they are laid out:
 * row scrolls a RecyclerView before asking for a holder, page picks the pager child that sits at
 * the scroll offset, and shared reads the text handed to the share chooser.
 */
package com.cyrorel.rent.ui.discovery;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrorel.rent.R;
import com.cyrorel.rent.launch.Phone;
import com.cyrorel.rent.ui.activity.JsInteration;
import com.cyrorel.rent.ui.activity.MoreBotiqueRecommendActivity;
import com.cyrorel.rent.ui.activity.RoomDetailActivity;
import com.cyrorel.rent.ui.activity.TourismFingerpostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import rentserver.DiscoveryBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D10 boutique picks, D11 web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BoutiqueWebTest {

    /**
     * The device under test, made new for each test.
     */
    private Phone phone;

    @Before
    public void setUp() {
        Phone.backend();
        phone = new Phone();
    }

    /**
     * Scrolls and runs 100 ms before asking for the holder, because
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the itemView
     * read would then throw.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        phone.run(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a room card's title through row, so the card is scrolled into view first.
     */
    private String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_first_popular_house_img_title)).getText().toString();
    }

    private void sortBy(String rowId) {
        // Opens the sort choices, then taps the option named by rowId.
        phone.tap("tv_ensure");
        phone.tap(rowId);
        // a fresh first page in the new order
        phone.until(() -> phone.<RecyclerView>view("swipe_target").getAdapter().getItemCount() == 10);
    }

    @Test
    public void boutiquePicksListCitiesAndMoreSortsPagesAndSwitchesCity() {
        phone.signIn();
        // addBoutiqueRooms(..., 301, 12) changes the backend's boutique rooms, and the Runnable it
        // returns undoes that in the finally block.
        Runnable closeAgain = DiscoveryBackend.addBoutiqueRooms(Phone.backend(), 301, 12);
        try {
            phone.home();
            phone.tap("ll_first_boutique_recommend");
            RecyclerView cities = phone.view("rv_boutique");
            phone.until(() -> cities.getAdapter() != null);
            assertEquals(8, cities.getAdapter().getItemCount());
            View beijing = row(cities, 0);
            // The first city row is "北京", and its more link is gone; the more link shows only for
            // a city with more rooms than a row holds.
            assertEquals("北京", ((TextView) beijing.findViewById(R.id.tv_city_name)).getText().toString());
            assertEquals(View.GONE, beijing.findViewById(R.id.tv_more).getVisibility());
            // favourite from the boutique list
            ((RecyclerView) beijing.findViewById(R.id.rv_city)).findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.iv_popular_house_enshrined).performClick();
            // The favourite request answers later, so the test polls until the success toast
            // shows.
            phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));

            // Sanya has 14: five shown, and "more"
            View sanya = row(cities, 2);
            assertEquals(5, ((RecyclerView) sanya.findViewById(R.id.rv_city)).getAdapter().getItemCount());
            // scrolled away and back, a city's rooms keep their one spacing
            row(cities, 7);
            // A row that is rebound after scrolling must not gain a second decoration, so the
            // count stays at 1.
            assertEquals(1, ((RecyclerView) row(cities, 0).findViewById(R.id.rv_city)).getItemDecorationCount());
            // The more link opens MoreBotiqueRecommendActivity for that city.
            sanya.findViewById(R.id.tv_more).performClick();
            phone.run(300);
            assertEquals(MoreBotiqueRecommendActivity.class, phone.current().getClass());
            RecyclerView rooms = phone.view("swipe_target");
            phone.until(() -> rooms.getAdapter() != null);
            assertEquals("三亚", phone.text("tv_title"));
            // The first page holds 10 of the city's 14 rooms; scrolling to position 9, the last
            // one loaded, fetches the remaining 4.
            assertEquals(10, rooms.getAdapter().getItemCount());
            rooms.smoothScrollToPosition(9);
            phone.until(() -> rooms.getAdapter().getItemCount() == 14);
            assertEquals("三亚湾·一线海景大床房12", title(rooms, 13));
            // one collected at the end; scrolled up, no other room shows the heart
            ShadowToast.reset();
            row(rooms, 13).findViewById(R.id.iv_popular_house_enshrined).performClick();
            phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
            // Walks back from 12 to 0 with row, so recycled views get rebound; none of them may
            // show the enshrined drawable that only position 13 received.
            for (int i = 12; i >= 0; i--) {
                ImageView other = (ImageView) row(rooms, i).findViewById(R.id.iv_popular_house_enshrined);
                assertNotEquals(R.drawable.enshrined, shadowOf(other.getDrawable()).getCreatedFromResId());
            }

            sortBy("ll_sort_price_top_to_bellow");
            // With price from high to low, "大东海·亲子海景套房" comes first and the room that was last in
            // the default order comes second.
            assertEquals("大东海·亲子海景套房", title(rooms, 0));
            assertEquals("三亚湾·一线海景大床房12", title(rooms, 1));
            sortBy("ll_sort_most_popular");
            assertEquals("三亚湾·一线海景大床房2", title(rooms, 2));
            // favourite from the more list, then a room opens
            ImageView heart = (ImageView) row(rooms, 2).findViewById(R.id.iv_popular_house_enshrined);
            ShadowToast.reset();
            heart.performClick();
            phone.until(() -> phone.app.getString(R.string.collection_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(R.drawable.enshrined, shadowOf(heart.getDrawable()).getCreatedFromResId());
            // Tapping the card body opens the room's details, with the room's sriid as a long
            // extra; for this room it is 9002.
            row(rooms, 2).findViewById(R.id.rl_first_popular_house).performClick();
            phone.run(300);
            assertEquals(RoomDetailActivity.class, phone.current().getClass());
            assertEquals(9002L, phone.current().getIntent().getExtras().getLong("sriid"));
            phone.current().finish();
            phone.run(100);

            // another city from the title's popup
            phone.tap("tv_title");
            GridView grid = phone.view("gv_city_label");
            // Picks the fourth label in the city grid; the list reloads with that city's 2 rooms
            // and the title shows the new city.
            grid.performItemClick(grid.getChildAt(3), 3, 3);
            phone.until(() -> rooms.getAdapter().getItemCount() == 2);
            assertEquals("杭州", phone.text("tv_title"));
            assertEquals("龙井村·茶园里的民宿", title(rooms, 0));
        } finally {
            closeAgain.run();
        }
    }

    @Test
    public void moreWithNoRoomsSearchesAgainAndAFailedPageLoadsOnTheNextScroll() {
        // Makes the backend return no boutique rooms for area code 460200; the returned Runnable
        // undoes that as soon as the no-room view shows.
        Runnable boutiqueAgain = DiscoveryBackend.noBoutique(Phone.backend(), "460200");
        // Opens the more screen directly, passing city_name and city_area_code as extras.
        Intent more = new Intent(phone.app, MoreBotiqueRecommendActivity.class);
        more.putExtra("city_name", "三亚");
        more.putExtra("city_area_code", "460200");
        phone.open(more);
        phone.until(() -> phone.view("rl_no_room").getVisibility() == View.VISIBLE);
        boutiqueAgain.run();
        Runnable closeAgain = DiscoveryBackend.addBoutiqueRooms(Phone.backend(), 301, 12);
        try {
            // the city's rooms are back: searching again lists their first page
            phone.tap("ll_search_again");
            RecyclerView rooms = phone.view("swipe_target");
            phone.until(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 10);
            // Once rooms are found, the no-room view is hidden again.
            assertEquals(View.GONE, phone.view("rl_no_room").getVisibility());

            // the next page fails while the server is down; scrolled down again, it comes
            Phone.stopBackend();
            // Clears older toasts, so only the failure of the next page's request can satisfy the
            // wait below.
            ShadowToast.reset();
            try {
                rooms.smoothScrollToPosition(9);
                phone.until(() -> phone.app.getString(R.string.system_abnormal).equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                // Gets the backend through Phone.backend() after the stop and adds the rooms
                // again, even if the failure toast never came; closeAgain is reassigned so the
                // outer finally undoes this newer change.
                closeAgain = DiscoveryBackend.addBoutiqueRooms(Phone.backend(), 301, 12);
            }
            // The failed page did not count as loaded, so scrolling to the top and back down to 9
            // requests it again, and the list grows to 14.
            rooms.smoothScrollToPosition(0);
            phone.run(500);
            rooms.smoothScrollToPosition(9);
            phone.until(() -> rooms.getAdapter().getItemCount() == 14);
            assertEquals("三亚湾·一线海景大床房12", title(rooms, 13));
        } finally {
            closeAgain.run();
        }
    }

    /** The page a pager shows now (its child at the pager's scroll position). */
    private View page(ViewPager pager) {
        // The shown page is the child whose left edge equals the pager's scroll offset, whatever
        // its index among the children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No child lines up with the scroll offset, so nothing counts as shown.
        throw new AssertionError("no page showing");
    }

    private String shared() {
        // Takes the last intent sent out of the app, which must be a chooser; the shared text is
        // in the EXTRA_TEXT of the intent it wraps.
        Intent chooser = phone.outside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void webPagesLoadTheirAddressShareAndTheTopicBridgeOpensARoom() {
        phone.home();
        phone.tap("ll_first_tourism_fingerpost");
        assertEquals("出游指南", phone.text("tv_title"));
        WebView web = phone.view("wv_tourism_fingerpost");
        // The guide loads a fixed address, the user agent gains SHB_USER, and share is hidden on
        // this page.
        assertEquals("http://www.rental.example/wechat/wechat-FindStory.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().contains("SHB_USER"));
        assertEquals(View.GONE, phone.view("rl_share").getVisibility());
        phone.current().finish();
        phone.run(100);

        // a topic: its page, shared with its link; the page's room links open the room
        page(phone.view("vp_first_topic_recommend_viewpager")).performClick();
        phone.run(300);
        web = phone.view("wv_tourism_fingerpost");
        // Keeps the topic's loaded address so the test can check that the share text ends with it,
        // after a space.
        String topic = shadowOf(web).getLastLoadedUrl();
        assertTrue(topic.endsWith("/pages/hutong.html"));
        phone.tap("rl_share");
        assertTrue(shared().endsWith(" " + topic));
        ((JsInteration) shadowOf(web).getJavascriptInterface("android")).skipRoomDetail("101");
        // The bridge registered as "android" gets skipRoomDetail("101"), as a script on the page
        // would call it, and the room's details open with sriid 101.
        phone.run(300);
        assertEquals(RoomDetailActivity.class, phone.current().getClass());
        assertEquals(101L, phone.current().getIntent().getExtras().getLong("sriid"));
        // Two finishes close the room details and then the topic page, to get back home.
        phone.current().finish();
        phone.run(100);
        phone.current().finish();
        phone.run(100);

        // the newcomers' banner shares the welfare page
        page(phone.view("banner_viewpager")).performClick();
        phone.run(300);
        assertEquals("新手福利", phone.text("tv_title"));
        assertTrue(shadowOf(phone.<WebView>view("wv_tourism_fingerpost")).getLastLoadedUrl().endsWith("/pages/welfare.html"));
        phone.tap("rl_share");
        // The shared link differs from the loaded page: the welfare page shares an address of its
        // own.
        assertTrue(shared().endsWith("Beginner_welfare/w_lingqu.html"));
        phone.current().finish();
        phone.run(100);

        // the booking form's agreement and the invitation's gift exchange
        Intent agreement = new Intent(phone.app, TourismFingerpostActivity.class);
        agreement.putExtra("html_url", "http://127.0.0.1:8765/pages/help.html");
        // With protocal and skip_page set, the title is the agreement's, and html_url is loaded as
        // given.
        agreement.putExtra("protocal", true);
        agreement.putExtra("skip_page", true);
        phone.open(agreement);
        assertEquals("云途服务协议", phone.text("tv_title"));
        assertEquals("http://127.0.0.1:8765/pages/help.html", shadowOf(phone.<WebView>view("wv_tourism_fingerpost")).getLastLoadedUrl());
        Intent gifts = new Intent(phone.app, TourismFingerpostActivity.class);
        // With convert_integration and weburl set, the title is the gift exchange's, and the
        // address with its username query is loaded unchanged.
        gifts.putExtra("convert_integration", true);
        gifts.putExtra("weburl", true);
        gifts.putExtra("html_url", "http://127.0.0.1:8765/pages/invite.html?username=13700000000");
        phone.open(gifts);
        assertEquals("礼品兑换", phone.text("tv_title"));
        assertEquals("http://127.0.0.1:8765/pages/invite.html?username=13700000000", shadowOf(phone.<WebView>view("wv_tourism_fingerpost")).getLastLoadedUrl());
    }
}
