/*
 * Binds SelfInfoActivity's views by id into its fields and sends clicks on the editable rows, the
 * back button and the save button to its single click(View) method. bind() must run after the
 * activity's content view is inflated, because each lookup is against the source passed in.
 * unbind() clears the view fields afterwards, so the activity stops holding views from a destroyed
 * layout.
 */
package com.cyrorel.rent.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrorel.rent.R;

public class SelfInfoActivity$$ViewBinder<T extends com.cyrorel.rent.ui.activity.SelfInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up by id, stores it in the matching field, and sometimes attaches a
   * click listener. The text argument only names what was being bound, for ButterKnife's error
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each listener captures target rather than
    // this variable, so reassigning it later does not redirect earlier listeners.
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so a layout change that drops an id breaks binding at startup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'click'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on back or save runs
    // click() once rather than twice.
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
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    // Every clickable view forwards to the same target.click(), which tells them apart by
    // switching on view.getId().
    view = finder.findRequiredView(source, R.id.rl_set_user_icon, "field 'rlSetUserIcon' and method 'click'");
    target.rlSetUserIcon = finder.castView(view, R.id.rl_set_user_icon, "field 'rlSetUserIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two name inputs get this click listener as well, but click() has no case for their ids,
    // so a tap on them only clears the cursors and hides the keyboard.
    view = finder.findRequiredView(source, R.id.et_input_nick_name, "field 'etInputNickName' and method 'click'");
    target.etInputNickName = finder.castView(view, R.id.et_input_nick_name, "field 'etInputNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input_user_name, "field 'etInputUserName' and method 'click'");
    target.etInputUserName = finder.castView(view, R.id.et_input_user_name, "field 'etInputUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input_user_sex, "field 'llInputUserSex' and method 'click'");
    target.llInputUserSex = finder.castView(view, R.id.ll_input_user_sex, "field 'llInputUserSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input_user_birth_date, "field 'llInputUserBirthDate' and method 'click'");
    target.llInputUserBirthDate = finder.castView(view, R.id.ll_input_user_birth_date, "field 'llInputUserBirthDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_education, "field 'llEducation' and method 'click'");
    target.llEducation = finder.castView(view, R.id.ll_education, "field 'llEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Save must be bound here, because the form reaches the presenter only through click() on this
    // id.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'click'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_self_sex, "field 'tvSelfSex'");
    target.tvSelfSex = finder.castView(view, R.id.tv_self_sex, "field 'tvSelfSex'");
    view = finder.findRequiredView(source, R.id.tv_self_date, "field 'tvSelfDate'");
    target.tvSelfDate = finder.castView(view, R.id.tv_self_date, "field 'tvSelfDate'");
    view = finder.findRequiredView(source, R.id.tv_self_education, "field 'tvSelfEducation'");
    target.tvSelfEducation = finder.castView(view, R.id.tv_self_education, "field 'tvSelfEducation'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    // The nick and name rows get a click listener but no field, so unbind() has nothing of theirs
    // to clear.
    view = finder.findRequiredView(source, R.id.ll_nick, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_name, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the sixteen fields are nulled; the listeners stay on the views, still holding a reference
   * to target.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvEnsure = null;
    target.ivIcon = null;
    target.rlSetUserIcon = null;
    target.etInputNickName = null;
    target.etInputUserName = null;
    target.llInputUserSex = null;
    target.llInputUserBirthDate = null;
    target.llEducation = null;
    target.btnSave = null;
    target.tvSelfSex = null;
    target.tvSelfDate = null;
    target.tvSelfEducation = null;
    target.ivUserIcon = null;
  }
}
