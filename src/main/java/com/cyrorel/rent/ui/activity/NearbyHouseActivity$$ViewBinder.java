/*
 * Connects each view in the activity's layout to the activity field of the same name and sends
 * taps on five of those views to the activity's single click method. bind looks up each id in
 * source, casts the view to the field's declared type and stores it on target. For the clickable
 * ids it also installs a listener that forwards the tapped view to target.click, which tells the
 * views apart by id. unbind later sets all twenty fields back to null.
 */
package com.cyrorel.rent.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyrorel.rent.R;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

public class NearbyHouseActivity$$ViewBinder<T extends NearbyHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for the ids. Each quoted description names the field, and the
   * method where one is bound, so a failed lookup or cast can say which binding broke.
   * findRequiredView does not return null for a missing view; it throws, so every id here must be
   * present in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This id is both a field and a click target. The lookup description therefore names the
    // method too, while the cast that follows names only the field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure'");
    target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_first_title_name, "field 'tvFirstTitleName'");
    target.tvFirstTitleName = finder.castView(view, R.id.tv_first_title_name, "field 'tvFirstTitleName'");
    view = finder.findRequiredView(source, R.id.iv_arraw_bottom, "field 'ivArrawBottom'");
    target.ivArrawBottom = finder.castView(view, R.id.iv_arraw_bottom, "field 'ivArrawBottom'");
    view = finder.findRequiredView(source, R.id.iv_first_search, "field 'ivFirstSearch'");
    target.ivFirstSearch = finder.castView(view, R.id.iv_first_search, "field 'ivFirstSearch'");
    // The delete-city icon goes through the same click method. click then branches on the view id
    // to clear the address label.
    view = finder.findRequiredView(source, R.id.iv_delete_city, "field 'ivDeleteCity' and method 'click'");
    target.ivDeleteCity = finder.castView(view, R.id.iv_delete_city, "field 'ivDeleteCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_first_search, "field 'rlFirstSearch' and method 'click'");
    target.rlFirstSearch = finder.castView(view, R.id.rl_first_search, "field 'rlFirstSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'");
    target.llFirst = finder.castView(view, R.id.ll_first, "field 'llFirst'");
    // The view with id swipe_target is cast to the RecyclerView that holds the room list; the
    // target field's type decides the cast.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.googleProgress, "field 'googleProgress'");
    target.googleProgress = finder.castView(view, R.id.googleProgress, "field 'googleProgress'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.gt_location_address, "field 'gtLocationAddress'");
    target.gtLocationAddress = finder.castView(view, R.id.gt_location_address, "field 'gtLocationAddress'");
    view = finder.findRequiredView(source, R.id.iv_no_room, "field 'ivNoRoom'");
    target.ivNoRoom = finder.castView(view, R.id.iv_no_room, "field 'ivNoRoom'");
    view = finder.findRequiredView(source, R.id.tv_no_room_content, "field 'tvNoRoomContent'");
    target.tvNoRoomContent = finder.castView(view, R.id.tv_no_room_content, "field 'tvNoRoomContent'");
    view = finder.findRequiredView(source, R.id.tv_text_advice, "field 'tvTextAdvice'");
    target.tvTextAdvice = finder.castView(view, R.id.tv_text_advice, "field 'tvTextAdvice'");
    // The search-again row in the empty-result panel also routes to click, which reloads the list.
    view = finder.findRequiredView(source, R.id.ll_search_again, "field 'llSearchAgain' and method 'click'");
    target.llSearchAgain = finder.castView(view, R.id.ll_search_again, "field 'llSearchAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_no_room, "field 'rlNoRoom'");
    target.rlNoRoom = finder.castView(view, R.id.rl_no_room, "field 'rlNoRoom'");
    // The switch-over row routes to click, which opens the area picker drop-down.
    view = finder.findRequiredView(source, R.id.ll_switchover, "field 'llSwitchOver' and method 'click'");
    target.llSwitchOver = finder.castView(view, R.id.ll_switchover, "field 'llSwitchOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity no longer holds its views. The click listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.tvFirstTitleName = null;
    target.ivArrawBottom = null;
    target.ivFirstSearch = null;
    target.ivDeleteCity = null;
    target.rlFirstSearch = null;
    target.llFirst = null;
    target.swipeTarget = null;
    target.googleProgress = null;
    target.swipeToLoadLayout = null;
    target.gtLocationAddress = null;
    target.ivNoRoom = null;
    target.tvNoRoomContent = null;
    target.tvTextAdvice = null;
    target.llSearchAgain = null;
    target.rlNoRoom = null;
    target.llSwitchOver = null;
  }
}
