/*
 * Fills the six view fields of a RoomEvaluateViewHolder from a row view and clears them again.
 * bind looks up each id through Butter Knife's Finder, which fails with the quoted field
 * description if the view is missing, then casts the view to the field's type. unbind sets every
 * one of those fields back to null. ButterKnife.bind in RoomEvaluateAdapter.onCreateViewHolder is
 * the call that leads here.
 */
package com.cyrorel.rent.adapter;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrorel.rent.R;

// Generated code from Butter Knife. Do not modify!
public class RoomEvaluateAdapter$RoomEvaluateViewHolder$$ViewBinder<T extends RoomEvaluateAdapter.RoomEvaluateViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; each pair of lines finds a view and then
    // assigns it to the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_room_evaluate_img, "field 'ivRoomEvaluateImg'");
    target.ivRoomEvaluateImg = finder.castView(view, R.id.iv_room_evaluate_img, "field 'ivRoomEvaluateImg'");
    view = finder.findRequiredView(source, R.id.tv_room_evaluate_name, "field 'tvRoomEvaluateName'");
    target.tvRoomEvaluateName = finder.castView(view, R.id.tv_room_evaluate_name, "field 'tvRoomEvaluateName'");
    view = finder.findRequiredView(source, R.id.tv_room_evaluate_date, "field 'tvRoomEvaluateDate'");
    target.tvRoomEvaluateDate = finder.castView(view, R.id.tv_room_evaluate_date, "field 'tvRoomEvaluateDate'");
    view = finder.findRequiredView(source, R.id.rb_room_star, "field 'rbRoomStar'");
    target.rbRoomStar = finder.castView(view, R.id.rb_room_star, "field 'rbRoomStar'");
    view = finder.findRequiredView(source, R.id.tv_envaluate_content, "field 'tvEnvaluateContent'");
    target.tvEnvaluateContent = finder.castView(view, R.id.tv_envaluate_content, "field 'tvEnvaluateContent'");
    view = finder.findRequiredView(source, R.id.gv_evalate, "field 'gvEvalate'");
    target.gvEvalate = finder.castView(view, R.id.gv_evalate, "field 'gvEvalate'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.ivRoomEvaluateImg = null;
    target.tvRoomEvaluateName = null;
    target.tvRoomEvaluateDate = null;
    target.rbRoomStar = null;
    target.tvEnvaluateContent = null;
    target.gvEvalate = null;
  }
}
