/*
 * Looks up each view the activity needs by resource id, casts it into the matching field of the
 * target, and sends clicks on seven of those views to the target's single click(View) method. bind
 * must run before the activity reads any of the sixteen fields, and unbind sets every field it
 * filled back to null so the target no longer holds the views. findRequiredView throws when an id
 * is missing from the layout, and the description string passed with each id names the field, and
 * the method where there is one, for that error.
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
import com.cyrorel.rent.widget.refresh.GoogleCircleProgressView;

/**
 * T is bounded by the activity type, so one binder also fills a subclass; every field is reached
 * through target, which is why the fields cannot be private.
 */
public class MoreBotiqueRecommendActivity$$ViewBinder<T extends MoreBotiqueRecommendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, and each listener is attached to the view
        // just found before the next lookup replaces it.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // DebouncingOnClickListener ignores a click that arrives while one is still being handled,
        // so a quick double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All click-bound views share this call, and target.click tells them apart by view
                // id.
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'click'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_arraw, "field 'titleArraw' and method 'click'");
        target.titleArraw = finder.castView(view, R.id.title_arraw, "field 'titleArraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sort_arraw, "field 'sortArraw' and method 'click'");
        target.sortArraw = finder.castView(view, R.id.sort_arraw, "field 'sortArraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'click'");
        target.tvEnsure = finder.castView(view, R.id.tv_ensure, "field 'tvEnsure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.iv_skip_top, "field 'skipTop' and method 'click'");
        target.skipTop = finder.castView(view, R.id.iv_skip_top, "field 'skipTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.googleProgress, "field 'googleProgress'");
        target.googleProgress = finder.castView(view, R.id.googleProgress, "field 'googleProgress'");
        view = finder.findRequiredView(source, R.id.iv_no_room, "field 'ivNoRoom'");
        target.ivNoRoom = finder.castView(view, R.id.iv_no_room, "field 'ivNoRoom'");
        // The field name does not follow the id here: tv_no_room_content is stored in tvText.
        view = finder.findRequiredView(source, R.id.tv_no_room_content, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_no_room_content, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.tv_text_advice, "field 'tvTextAdvice'");
        target.tvTextAdvice = finder.castView(view, R.id.tv_text_advice, "field 'tvTextAdvice'");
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
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views themselves.
        target.ivBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.titleArraw = null;
        target.sortArraw = null;
        target.tvEnsure = null;
        target.swipeTarget = null;
        target.swipeToLoadLayout = null;
        target.titleBar = null;
        target.skipTop = null;
        target.googleProgress = null;
        target.ivNoRoom = null;
        target.tvText = null;
        target.tvTextAdvice = null;
        target.llSearchAgain = null;
        target.rlNoRoom = null;
    }
}
