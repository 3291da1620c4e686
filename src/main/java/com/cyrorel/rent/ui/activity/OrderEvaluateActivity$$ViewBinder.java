/*
 * Connects each view field of OrderEvaluateActivity to its view in the layout, and routes clicks,
 * through ButterKnife's Finder. bind looks up thirteen views by resource ID, casts each one and
 * assigns it to the matching field of the target. The back row, the submit button and the evaluate
 * area also get a debouncing listener that calls target.click. unbind sets the same thirteen
 * fields back to null.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

/**
 * Butterknife 自动生成代码
 */
public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup, and each cast reads it right after its find,
        // so each find and cast must stay together as a pair.
        View view;
        // findRequiredView throws if the ID is not found in source, and the quoted text names the
        // field, and the method if any, in that error, so binding stops at the first missing view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        // The listener goes on the view just found, so a tap on the back row calls click with that
        // row as its argument; DebouncingOnClickListener drops further clicks that arrive before
        // the first one has been handled.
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
        view = finder.findRequiredView(source, R.id.iv_room_evaluate_img, "field 'ivRoomEvaluateImg'");
        target.ivRoomEvaluateImg = finder.castView(view, R.id.iv_room_evaluate_img, "field 'ivRoomEvaluateImg'");
        view = finder.findRequiredView(source, R.id.rb_room_star, "field 'rbRoomStar'");
        target.rbRoomStar = finder.castView(view, R.id.rb_room_star, "field 'rbRoomStar'");
        view = finder.findRequiredView(source, R.id.ll_star, "field 'llStar'");
        target.llStar = finder.castView(view, R.id.ll_star, "field 'llStar'");
        view = finder.findRequiredView(source, R.id.ll_envaluate, "field 'llEnvaluate'");
        target.llEnvaluate = finder.castView(view, R.id.ll_envaluate, "field 'llEnvaluate'");
        view = finder.findRequiredView(source, R.id.gv_add_pic, "field 'gvAddPic'");
        target.gvAddPic = finder.castView(view, R.id.gv_add_pic, "field 'gvAddPic'");
        // The submit button shares the one click method with the back row and the evaluate area,
        // and click tells the three apart by view ID.
        view = finder.findRequiredView(source, R.id.btn_submit_refund, "field 'btnSubmitRefund' and method 'click'");
        target.btnSubmitRefund = finder.castView(view, R.id.btn_submit_refund, "field 'btnSubmitRefund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_room_star, "field 'etRoomStar'");
        target.etRoomStar = finder.castView(view, R.id.et_room_star, "field 'etRoomStar'");
        view = finder.findRequiredView(source, R.id.tv_room_star, "field 'tvRoomStar'");
        target.tvRoomStar = finder.castView(view, R.id.tv_room_star, "field 'tvRoomStar'");
        view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'click'");
        target.rlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears every field that bind set; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.llBack = null;
        target.tvTitle = null;
        target.tvEnsure = null;
        target.ivRoomEvaluateImg = null;
        target.rbRoomStar = null;
        target.llStar = null;
        target.llEnvaluate = null;
        target.gvAddPic = null;
        target.btnSubmitRefund = null;
        target.etRoomStar = null;
        target.tvRoomStar = null;
        target.rlEvaluate = null;
    }
}
