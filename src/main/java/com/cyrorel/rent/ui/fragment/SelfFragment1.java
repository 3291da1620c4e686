/*
 * Shows the user's own profile tab: name, round avatar, coupon total and saved-room count, plus
 * rows that open other screens. Login state comes from the "user_name" key in
 * GlobalApplication.spUtils. isLogin() either shows the sign-in prompt or shows a loading dialog
 * and asks the presenter for profile data. The presenter's success callback fills the views
 * through setData. onStart, onResume and onHiddenChanged re-read the "self_edit_data" and
 * "collection_count" preference keys and apply them to the views, while hiding the tab and
 * onDestroy clear those keys. initViews must bind the views before isLogin or any later lifecycle
 * method writes to them.
 */
package com.cyrorel.rent.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.app.GsonCommen;
import com.cyrorel.rent.base.BaseFragment;
import com.cyrorel.rent.service.contract.SelfInfoContract;
import com.cyrorel.rent.service.entity.SelfBean;
import com.cyrorel.rent.service.entity.SelfMsgBean;
import com.cyrorel.rent.service.entity.UploadBean;
import com.cyrorel.rent.ui.activity.AboutActivity;
import com.cyrorel.rent.ui.activity.AdviceFeedbackActivity;
import com.cyrorel.rent.ui.activity.CollectionActivity;
import com.cyrorel.rent.ui.activity.CouponActivity;
import com.cyrorel.rent.ui.activity.HelpActivity;
import com.cyrorel.rent.ui.activity.InvitationActivity;
import com.cyrorel.rent.ui.activity.LoginActivity;
import com.cyrorel.rent.ui.activity.MessageActivity;
import com.cyrorel.rent.ui.activity.SelfInfoActivity;
import com.cyrorel.rent.ui.activity.SettingActvity;
import com.cyrorel.rent.utils.AppShareMarket;
import com.cyrorel.rent.utils.DeviceUtils;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.SystemBroadcase;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.CustomAlertDialog;
import com.cyrorel.rent.widget.GradientTextView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SelfFragment1 extends BaseFragment<SelfInfoContract.Presenter> implements SelfInfoContract.View, View.OnClickListener {


    private LinearLayout llSelfSettings;
    private LinearLayout llSelfCollection;
    private LinearLayout llSelfMessage;
    private LinearLayout llSelfAdviceFeedback;
    private LinearLayout llSelfAbout;
    private LinearLayout llSelfHelp;
    private LinearLayout llSelfGoodReputation;
    private LinearLayout llSelfDiscountCoupon;
    private LinearLayout llSelfInvitationShare;
    private LinearLayout llSelfPhoneAsk;
    private RelativeLayout rlSelfUserMsg;
    private TextView tvSelfUsername;
    private ImageView ivSelfUsericon;
    private TextView tvSelfDiscountCouponPrice;
    private TextView tvSelfCollection;
    private TextView tvEditInfo;
    /**
     * True when no user name is stored. It decides whether the coupon, message, collection and
     * feedback rows open their screen or LoginActivity.
     */
    private boolean toLogin;//是否需要登录
    /**
     * The stored user name, passed as the argument of presenter.getSelfData.
     */
    private String loginParams;
    /**
     * The phone dialog built by phone(). onClick's tv_call_dismiss case dismisses it, and that
     * button only exists inside this dialog's view.
     */
    private AlertDialog dialog;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_self_new;
    }


    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {

    }

    /**
     * 判断是否登陆--传的值
     */
    private void isLogin() {
        //判断传入的值是否为空
        loginParams = GlobalApplication.spUtils.getString("user_name", "");

        // The empty-string default makes a missing key count as logged out, and TextUtils.isEmpty
        // also returns true for null.
        if (loginParams != null && !TextUtils.isEmpty(loginParams)) {
            toLogin = false;
        } else {
            toLogin = true;
        }
        //判断未登陆 红包折扣隐藏
        //已登陆显示
        if (toLogin) {
            tvSelfUsername.setText(UIUtils.getStringResource(mContext, R.string.click_to_login));
            tvEditInfo.setVisibility(View.GONE);
            tvSelfDiscountCouponPrice.setVisibility(View.INVISIBLE);
            tvSelfCollection.setVisibility(View.INVISIBLE);
        } else {
            tvSelfDiscountCouponPrice.setVisibility(View.VISIBLE);
            tvSelfCollection.setVisibility(View.VISIBLE);
            tvEditInfo.setVisibility(View.VISIBLE);
            // The loading dialog opens before the request; hideLoading() is the view callback that
            // closes it.
            showLoadingDialog();
            if (presenter != null) {
                presenter.getSelfData(loginParams);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first because initClick registers listeners on the bound views and
        // then calls isLogin, which writes to the text views.
        initViews(view);
        initClick();
    }

    /**
     * 初始化布局的点击回调方法
     */
    private void initClick() {
        llSelfSettings.setOnClickListener(this);
        rlSelfUserMsg.setOnClickListener(this);
        llSelfDiscountCoupon.setOnClickListener(this);
        llSelfMessage.setOnClickListener(this);
        llSelfCollection.setOnClickListener(this);
        llSelfPhoneAsk.setOnClickListener(this);
        llSelfAdviceFeedback.setOnClickListener(this);
        llSelfAbout.setOnClickListener(this);
        llSelfGoodReputation.setOnClickListener(this);
        llSelfInvitationShare.setOnClickListener(this);
        llSelfHelp.setOnClickListener(this);
        //判断是否登陆
        isLogin();
    }

    private void initViews(View view) {
        // Each cast assumes fragment_self_new holds a view of that exact type under that id;
        // otherwise a ClassCastException is thrown here.
        llSelfSettings = (LinearLayout) view.findViewById(R.id.ll_setting);

        rlSelfUserMsg = (RelativeLayout) view.findViewById(R.id.rl_self_user_msg);

        llSelfDiscountCoupon = (LinearLayout) view.findViewById(R.id.ll_self_discount_coupon);

        llSelfMessage = (LinearLayout) view.findViewById(R.id.ll_self_message);

        llSelfCollection = (LinearLayout) view.findViewById(R.id.ll_self_collection);

        llSelfPhoneAsk = (LinearLayout) view.findViewById(R.id.ll_self_phone_ask);

        llSelfAdviceFeedback = (LinearLayout) view.findViewById(R.id.ll_self_advice_feedback);

        llSelfAbout = (LinearLayout) view.findViewById(R.id.ll_self_about);

        llSelfGoodReputation = (LinearLayout) view.findViewById(R.id.ll_self_good_reputation);

        llSelfInvitationShare = (LinearLayout) view.findViewById(R.id.ll_invitation_share);

        llSelfHelp = (LinearLayout) view.findViewById(R.id.ll_self_help);

        ivSelfUsericon = (ImageView) view.findViewById(R.id.iv_self_usericon);

        tvSelfDiscountCouponPrice = (TextView) view.findViewById(R.id.tv_self_discount_coupon_price);

        tvSelfCollection = (TextView) view.findViewById(R.id.tv_self_collection);

        tvSelfUsername = (TextView) view.findViewById(R.id.tv_self_username);

        tvEditInfo = (TextView) view.findViewById(R.id.tv_edit_info);

    }

    @Override
    public void onClick(View view) {
        // A single listener serves both the profile rows and the two buttons of the phone dialog,
        // because phone() registers this fragment on them.
        switch (view.getId()) {
            //设置
            case R.id.iv_self_settings:
                skipAct(SettingActvity.class);
                break;
            case R.id.rl_self_user_msg:
                //点击登录
                if (tvSelfUsername.getText().toString().equals(UIUtils.getStringResource(mContext, R.string.click_to_login))) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(SelfInfoActivity.class);
                }
                break;
            //优惠券
            case R.id.ll_self_discount_coupon:
                //判断是否登陆  登陆显示 未登陆跳转登陆
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(CouponActivity.class);
                }
                break;
            //消息
            case R.id.ll_self_message:
                //判断是否登陆  登陆显示 未登陆跳转登陆
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(MessageActivity.class);
                }
                break;
            //收藏
            case R.id.ll_self_collection:
                //判断是否登陆  登陆显示 未登陆跳转登陆
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(CollectionActivity.class);
                }
                break;
            //电话咨询
            case R.id.ll_self_phone_ask:
                phone();
                break;
            //建议反馈
            case R.id.ll_self_advice_feedback:
                //判断是否登陆  登陆显示 未登陆跳转登陆
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(AdviceFeedbackActivity.class);
                }
                break;
            //关于我们
            case R.id.ll_self_about:
                skipAct(AboutActivity.class);
                break;
            //给好评
            case R.id.ll_self_good_reputation:
                goodReputation();
                break;
            //帮助
            case R.id.ll_self_help:
                skipAct(HelpActivity.class);
                break;
            //邀请分享
            case R.id.ll_invitation_share:
                toInvitationActivity();
                break;
            //点击设置 进入设置页面
            case R.id.ll_setting:
                skipAct(SettingActvity.class);
                break;
            case R.id.tv_call_dismiss:
                dialog.dismiss();
                break;
            case R.id.gt_called:
                // Dials the fixed number through SystemBroadcase.dial. The dialog is left open.
                SystemBroadcase.dial(mContext, "4000000000");
                break;
        }
    }

    /**
     * 邀请分享
     */
    private void toInvitationActivity() {
        //跳转邀请页面
        skipAct(InvitationActivity.class);
    }

    /***
     * 给好评
     * 首先查询手机上有没有应用市场
     * 如果有，直接跳转到应用市场的好评界面
     * 如果没有，用浏览器打开应用宝的页面
     */
    private void goodReputation() {
        AppShareMarket instance = AppShareMarket.getInstance();
        String markentPackageName = UIUtils.getStringResource(mContext, R.string.market_packagename);
        mContext.getPackageName();

        LogUtils.e("手机型号   ：  " + Build.MODEL);
        //检查是否安装了应用市场
        boolean goodReputation = instance.checkPackage(markentPackageName);
        if (goodReputation) {
            instance.jumpToMarket("com.shbwang.housing", markentPackageName, mContext);
        } else {//打开  应用宝
            Uri uri = Uri.parse(UIUtils.getStringResource(mContext, R.string.yingyongbao_url));
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    /**
     * 电话咨询
     */
    private void phone() {
        // Each call inflates a fresh phone_layout, wraps it in a new dialog and replaces the
        // dialog field. Its two buttons report back to onClick.
        View view = View.inflate(mContext, R.layout.phone_layout, null);
        TextView dismiss = (TextView) view.findViewById(R.id.tv_call_dismiss);
        GradientTextView call = (GradientTextView) view.findViewById(R.id.gt_called);
        dialog = CustomAlertDialog.getInstance().createDialog(mContext, view);
        dialog.show();
        dismiss.setOnClickListener(this);
        call.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the tab becomes visible, isLogin recomputes toLogin from preferences and reloads
        // the profile if a user name is stored.
        if (!hidden) {
            toLogin = false;
            isLogin();
        } else {
            // Clearing the two keys on hide means onStart and onResume only apply edit data or
            // counts written after the tab was last hidden.
            GlobalApplication.spUtils.put("self_edit_data", "");
            GlobalApplication.spUtils.put("collection_count", "");
        }
    }

    /**
     * Closes the loading dialog opened by isLogin.
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void uploadPictureSuccess(UploadBean uploadBean) {

    }

    @Override
    public void uploadPictureFailure(String message) {

    }

    @Override
    public void saveSuccess(SelfMsgBean selfMsgBean) {

    }

    @Override
    public void saveFailure(String message) {

    }

    @Override
    public void getSelfDataSucceess(SelfBean selfBean) {
        //设置数据
        setData(selfBean);
    }

    private void setData(SelfBean selfBean) {
        // The result of getUserInfoDto is dereferenced without a null check, so a response without
        // user info throws here.
        SelfBean.UserInfoDtoBean userInfoDto = selfBean.getUserInfoDto();

        LogUtils.e(userInfoDto.getHeadPortrait()+"     用户头像");
        // The avatar is circle-cropped and resized to 45dp converted to pixels, with
        // user_icon_normal shown until it loads.
        Glide.with(mContext).load(userInfoDto.getHeadPortrait())
                .placeholder(R.drawable.user_icon_normal)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .override(DeviceUtils.dip2px(mContext, 45), DeviceUtils.dip2px(mContext, 45))
                .into(ivSelfUsericon);
        String nickName = userInfoDto.getNickName();
        tvEditInfo.setVisibility(View.VISIBLE);
        tvSelfUsername.setVisibility(View.VISIBLE);
        // A null nickname falls back to the fixed label; an empty one is shown as empty text.
        if (nickName != null) {
            tvSelfUsername.setText(nickName);
        } else {
            tvSelfUsername.setText("昵称");
        }

        // A coupon total of 0 hides the price but keeps its space. A total of 30 shows as "¥30".
        if (userInfoDto.getCouponToalPrice() == 0) {
            tvSelfDiscountCouponPrice.setVisibility(View.INVISIBLE);
        } else {
            tvSelfDiscountCouponPrice.setVisibility(View.VISIBLE);
            tvSelfDiscountCouponPrice.setText("¥" + userInfoDto.getCouponToalPrice());
        }

        // A room count of 0 hides the label. A count of 3 shows as "共3个".
        if (userInfoDto.getRoomCount() == 0) {
            tvSelfCollection.setVisibility(View.INVISIBLE);
        } else {
            tvSelfCollection.setVisibility(View.VISIBLE);
            tvSelfCollection.setText("共" + userInfoDto.getRoomCount() + "个");
        }

        int userId = userInfoDto.getUserId();
        // Stores the user id under "self_user_id" for use outside this class.
        GlobalApplication.spUtils.put("self_user_id", userId);
    }

    /**
     * The failure callback does nothing, so the views keep the state isLogin set, and the loading
     * dialog closes only through hideLoading.
     */
    @Override
    public void getSelfDataFailure(String message) {

    }

    @Override
    public void getSelfMsgDataSuccess(SelfMsgBean selfMsgBean) {

    }

    @Override
    public void getSelfMsgDataFailure(String message) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onViewCreated, so the views are bound. isLogin runs again here and may start
        // a second profile request.
        isLogin();
        String json = GlobalApplication.spUtils.getString("self_edit_data");

        if (json != null && !TextUtils.isEmpty(json)) {
            // The saved edit JSON is parsed as a UserInfoDtoBean, and only its nickname and head
            // portrait are used.
            SelfBean.UserInfoDtoBean userInfoDtoBean = GsonCommen.fromJson(json, SelfBean.UserInfoDtoBean.class);
            String nickName = userInfoDtoBean.getNickName();
            String headPortrait = userInfoDtoBean.getHeadPortrait();

            // A non-empty saved nickname replaces the displayed name.
            if (nickName != null && !TextUtils.isEmpty(nickName) && nickName != tvSelfUsername.getText().toString()) {
                tvSelfUsername.setText(nickName);
            } else if (TextUtils.isEmpty(nickName)) {
                tvSelfUsername.setText(UIUtils.getStringResource(mContext, R.string.click_to_login));
                tvSelfUsername.setVisibility(View.VISIBLE);
                tvEditInfo.setVisibility(View.INVISIBLE);
                tvSelfDiscountCouponPrice.setVisibility(View.INVISIBLE);
                tvSelfCollection.setVisibility(View.INVISIBLE);
            }

            // A saved avatar URL is loaded with the same crop and size as setData; an empty one
            // restores the default drawable.
            if (headPortrait != null && !TextUtils.isEmpty(headPortrait)) {
                Glide.with(mContext).load(headPortrait)
                        .placeholder(R.drawable.user_icon_normal)
                        .bitmapTransform(new CropCircleTransformation(mContext))
                        .override(DeviceUtils.dip2px(mContext, 45), DeviceUtils.dip2px(mContext, 45))
                        .into(ivSelfUsericon);
            }else {
                ivSelfUsericon.setImageResource(R.drawable.user_icon_normal);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart each time the fragment resumes. A stored count such as "5" becomes
        // "共5个", and an empty value leaves the label as isLogin or setData left it.
        String collectionCount = GlobalApplication.spUtils.getString("collection_count", "");
        if (!TextUtils.isEmpty(collectionCount)) {
            tvSelfCollection.setText("共" + collectionCount + "个");
        }
    }

    @Override
    public void onDestroy() {
        // Both shared keys are cleared before super.onDestroy, so a new instance of this fragment
        // starts without leftover edit data or counts.
        GlobalApplication.spUtils.put("self_edit_data", "");
        GlobalApplication.spUtils.put("collection_count", "");
        super.onDestroy();
    }


}
