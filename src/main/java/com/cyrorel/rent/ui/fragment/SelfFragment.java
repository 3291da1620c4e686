/*
 * Runs the account tab. It reads a stored user name to decide whether the user is signed in. If
 * not, it shows a sign-in prompt; if so, it asks the presenter for the profile and fills in the
 * avatar, nickname, coupon total and saved-room count when the result arrives. Every row click
 * goes through one onClick switch, which sends signed-out users to LoginActivity for gated entries
 * and otherwise opens the matching screen, a call dialog, a market page or a share sheet. The
 * toLogin flag and the texts of the username and share labels are state shared by isLogin and
 * onClick. Cached edit data and a collection count in shared preferences are applied in onStart
 * and onResume and cleared when the fragment is hidden or destroyed.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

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

/**
 * Acts as the View side of SelfInfoContract. Of its contract callbacks, only getSelfDataSucceess
 * and hideLoading change the screen.
 */
public class SelfFragment extends BaseFragment<SelfInfoContract.Presenter> implements SelfInfoContract.View, View.OnClickListener {
    /**
     * Used by shareApp as the title link, content link and site link of the shared post.
     */
    String shareUrlString = "http://www.rental-share.example/mobile_backend_web/views/newApp_specialTopic/Beginner_welfare/landingPage.html";
    ImageView ivSelfSettings;
    RelativeLayout rlSelfUserMsg;
    LinearLayout llSelfDiscountCoupon;
    LinearLayout llSelfMessage;
    LinearLayout llSelfCollection;
    LinearLayout llSelfPhoneAsk;
    LinearLayout llSelfAdviceFeedback;
    LinearLayout llSelfAbout;
    LinearLayout llSelfGoodReputation;
    LinearLayout llSelfShareApp;
    LinearLayout llSelfHelp;
    ImageView imageView;
    ImageView imageView2;
    ImageView imageView3;
    TextView tvSelfMessageCount;
    ImageView ivSelfUsericon;
    TextView tvSelfUsername;
    TextView tvEditInfo;
    TextView tvSelfDiscountCouponPrice;
    TextView tvSelfCollection;

    /**
     * The stored user name, sent to the presenter as the argument of the profile request.
     */
    private String loginParams;
    TextView textView;
    /**
     * Kept as a field so that the cancel button, handled in onClick, can dismiss the dialog that
     * phone() created.
     */
    private AlertDialog dialog;
    /**
     * True when no user name is stored. While it is true, the gated rows in onClick open
     * LoginActivity instead of their own screen.
     */
    private boolean toLogin;
    private TextView tvShare;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_self;
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
    }

    /**
     * 判断用户是否登录
     * 1 若未登录    则用户名显示点击登录    编辑信息不显示
     * 2 若登陆      则请求个人数据接口
     */
    private void isLogin() {
        // An empty or missing user name is treated as signed out.
        loginParams = GlobalApplication.spUtils.getString("user_name", "");
        if (TextUtils.isEmpty(loginParams)) {
            toLogin = true;
            // onClick later compares this label text against the same two string resources to
            // choose between sharing and the invitation screen, so the label must always be set
            // from these resources.
            tvShare.setText(UIUtils.getStringResource(mContext, R.string.share_app));
        } else {
            toLogin = false;
            tvShare.setText(UIUtils.getStringResource(mContext, R.string.invitation_share));
        }
        if (toLogin) {
            tvSelfUsername.setText(UIUtils.getStringResource(mContext, R.string.click_to_login));
            tvEditInfo.setVisibility(View.GONE);
            // INVISIBLE rather than GONE, so the rows keep their layout space while the values are
            // hidden.
            tvSelfDiscountCouponPrice.setVisibility(View.INVISIBLE);
            tvSelfCollection.setVisibility(View.INVISIBLE);
        } else {
            tvSelfDiscountCouponPrice.setVisibility(View.VISIBLE);
            tvSelfCollection.setVisibility(View.VISIBLE);
            tvEditInfo.setVisibility(View.VISIBLE);
            // The loading dialog is closed through hideLoading. If presenter is null, no request
            // is sent and the dialog stays until hideLoading runs, for example when the fragment
            // is hidden.
            showLoadingDialog();
            if (presenter != null) presenter.getSelfData(loginParams);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because initClick attaches listeners to these views and calls
        // isLogin, which writes to them.
        initViews(view);
        initClick();
    }


    private void initClick() {
        ivSelfSettings.setOnClickListener(this);
        rlSelfUserMsg.setOnClickListener(this);
        llSelfDiscountCoupon.setOnClickListener(this);
        llSelfMessage.setOnClickListener(this);
        llSelfCollection.setOnClickListener(this);
        llSelfPhoneAsk.setOnClickListener(this);
        llSelfAdviceFeedback.setOnClickListener(this);
        llSelfAbout.setOnClickListener(this);
        llSelfGoodReputation.setOnClickListener(this);
        llSelfShareApp.setOnClickListener(this);
        llSelfHelp.setOnClickListener(this);
        // onStart also calls isLogin, and it runs after view creation, so the profile request is
        // sent from each of those calls.
        isLogin();
    }

    private void initViews(View view) {
        ivSelfSettings = (ImageView) view.findViewById(R.id.iv_self_settings);
        rlSelfUserMsg = (RelativeLayout) view.findViewById(R.id.rl_self_user_msg);
        llSelfDiscountCoupon = (LinearLayout) view.findViewById(R.id.ll_self_discount_coupon);
        llSelfMessage = (LinearLayout) view.findViewById(R.id.ll_self_message);
        llSelfCollection = (LinearLayout) view.findViewById(R.id.ll_self_collection);
        llSelfPhoneAsk = (LinearLayout) view.findViewById(R.id.ll_self_phone_ask);
        llSelfAdviceFeedback = (LinearLayout) view.findViewById(R.id.ll_self_advice_feedback);
        llSelfAbout = (LinearLayout) view.findViewById(R.id.ll_self_about);
        llSelfGoodReputation = (LinearLayout) view.findViewById(R.id.ll_self_good_reputation);
        llSelfShareApp = (LinearLayout) view.findViewById(R.id.ll_self_share_app);
        llSelfHelp = (LinearLayout) view.findViewById(R.id.ll_self_help);

        ivSelfUsericon = (ImageView) view.findViewById(R.id.iv_self_usericon);

        tvSelfDiscountCouponPrice = (TextView) view.findViewById(R.id.tv_self_discount_coupon_price);
        tvSelfCollection = (TextView) view.findViewById(R.id.tv_self_collection);
        tvSelfUsername = (TextView) view.findViewById(R.id.tv_self_username);
        tvEditInfo = (TextView) view.findViewById(R.id.tv_edit_info);
        tvShare = (TextView) view.findViewById(R.id.tv_share);
    }

    @Override
    public void onClick(View v) {
        // The switch also handles the two buttons of the call dialog, because phone() registers
        // this fragment as their listener.
        switch (v.getId()) {
            case R.id.iv_self_settings:
                skipAct(SettingActvity.class);
                break;
            case R.id.rl_self_user_msg:
                // Decides by the label text rather than toLogin. The label shows the prompt when
                // signed out, and also after onStart finds cached edit data with an empty
                // nickname.
                if (tvSelfUsername.getText().toString().equals(UIUtils.getStringResource(mContext, R.string.click_to_login))) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(SelfInfoActivity.class);
                }
                break;
            case R.id.ll_self_discount_coupon:
                if (toLogin)
                    skipAct(LoginActivity.class);
                else {
                    skipAct(CouponActivity.class);
                }
                break;
            case R.id.ll_self_message:
                if (toLogin)
                    skipAct(LoginActivity.class);
                else {
                    skipAct(MessageActivity.class);
                }
                break;
            case R.id.ll_self_collection:
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(CollectionActivity.class);
                }
                break;
            case R.id.ll_self_phone_ask:
                phone();
                break;
            case R.id.ll_self_advice_feedback:
                if (toLogin) {
                    skipAct(LoginActivity.class);
                } else {
                    skipAct(AdviceFeedbackActivity.class);
                }
                break;
            case R.id.ll_self_about:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_self_good_reputation:
                goodReputation();
                break;
            case R.id.ll_self_share_app:
                // Signed in, the label reads invitation_share and InvitationActivity opens. Signed
                // out, it reads share_app and shareApp runs. Any other text does nothing.
                String share = tvShare.getText().toString();
                if (share.equals(UIUtils.getStringResource(mContext, R.string.invitation_share))) {
                    toInvitationActivity();
                } else if (share.equals(UIUtils.getStringResource(mContext, R.string.share_app))) {
                    shareApp();
                }
                break;
            case R.id.ll_self_help:
                skipAct(HelpActivity.class);
                break;
            // 以下属于 拨打电话 对话框custom方法
            case R.id.tv_call_dismiss:
                // dialog is assigned in phone() before its buttons can be shown and clicked.
                dialog.dismiss();
                break;
            case R.id.gt_called:
                // Passes a fixed number to SystemBroadcase.dial. The dialog is not dismissed here.
                SystemBroadcase.dial(mContext, "4000000000");
                break;
            default:
                break;
        }

    }

    /**
     * 进入推荐有奖界面
     */
    private void toInvitationActivity() {
        skipAct(InvitationActivity.class);
    }

    /**
     * 分享应用
     */
    private void shareApp() {
        // Builds a OnekeyShare share sheet. The title, text, image and links set here are defaults
        // that the callback may replace for each platform.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(UIUtils.getStringResource(mContext, R.string.share_title));
        oks.setTitleUrl(shareUrlString);
        oks.setText(UIUtils.getStringResource(mContext, R.string.share_text));
        oks.setImageUrl(UIUtils.getStringResource(mContext, R.string.share_image_url));
        oks.setUrl(shareUrlString);
        oks.setSite("示例民宿");
        oks.setSiteUrl(shareUrlString);
        // The callback runs at share time and sets the title and text according to the chosen
        // platform.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * 进入应用市场
     */
    private void goodReputation() {
        // Tries the market app named by a string resource and falls back to a web page when that
        // app is missing.
        AppShareMarket instance = AppShareMarket.getInstance();
        // 应用市场包名
        String markentPackageName = UIUtils.getStringResource(mContext, R.string.market_packagename);
        mContext.getPackageName();
        LogUtils.e("手机型号   ：  " + Build.MODEL);
        // checkPackage's result picks the path: true jumps into the market app with this app's
        // package name, false opens the web address.
        boolean goodReputation = instance.checkPackage(markentPackageName);
        if (goodReputation) {
            // 已安装该应用市场
            instance.jumpToMarket(mContext.getPackageName(), markentPackageName, mContext);
        } else {
            // 未安装则打开应用市场网页
            Uri uri = Uri.parse(UIUtils.getStringResource(mContext, R.string.yingyongbao_url));
            // ACTION_VIEW with an http-style Uri lets the system pick a browser to open the market
            // page.
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    /**
     * 弹出对话框拨打电话
     */
    private void phone() {
        // Inflated with no parent. A new dialog is built on each call and replaces the one held in
        // the field.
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
        if (!hidden) {
            // isLogin recomputes toLogin from the stored name anyway, so this reset does not
            // decide the outcome.
            toLogin = false;
            isLogin();
        } else {
            // Hiding closes any pending loading dialog and clears both cached values, so stale
            // edit data and counts are not applied on the next onStart or onResume.
            hideLoading();
            GlobalApplication.spUtils.put("self_edit_data", "");
            GlobalApplication.spUtils.put("collection_count", "");
        }
    }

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
        setData(selfBean);
    }

    private void setData(SelfBean selfBean) {
        // Reads fields directly from getUserInfoDto(), so a response without that object would
        // fail here.
        SelfBean.UserInfoDtoBean userInfoDto = selfBean.getUserInfoDto();
        LogUtils.e(userInfoDto.getHeadPortrait() + "     用户头像");
        // Loads the avatar with a placeholder, crops it to a circle and sizes it to 45dp square,
        // converted to pixels for this device.
        Glide.with(mContext).load(userInfoDto.getHeadPortrait()).placeholder(R.drawable.user_icon_normal).bitmapTransform(new CropCircleTransformation(mContext)).override(DeviceUtils.dip2px(mContext, 45), DeviceUtils.dip2px(mContext, 45)).into(ivSelfUsericon);

        String nickName = userInfoDto.getNickName();

        tvEditInfo.setVisibility(View.VISIBLE);
        tvSelfUsername.setVisibility(View.VISIBLE);
        // A null nickname falls back to a fixed label; an empty but non-null one is shown as
        // empty.
        if (nickName != null) {
            tvSelfUsername.setText(nickName);
        } else {
            tvSelfUsername.setText("昵称");
        }
        // A total of 0 hides the price. A total of 30 shows "¥30".
        if (userInfoDto.getCouponToalPrice() == 0) {
            tvSelfDiscountCouponPrice.setVisibility(View.INVISIBLE);
        } else {
            tvSelfDiscountCouponPrice.setVisibility(View.VISIBLE);
            tvSelfDiscountCouponPrice.setText("¥" + userInfoDto.getCouponToalPrice());
        }
        // A room count of 0 hides the label. A count of 3 shows "共3个".
        if (userInfoDto.getRoomCount() == 0) {
            tvSelfCollection.setVisibility(View.INVISIBLE);
        } else {
            tvSelfCollection.setVisibility(View.VISIBLE);
            tvSelfCollection.setText("共" + userInfoDto.getRoomCount() + "个");

        }
        int userId = userInfoDto.getUserId();
        // The user id is persisted under self_user_id in shared preferences.
        GlobalApplication.spUtils.put("self_user_id", userId);
    }

    @Override
    public void onStart() {
        super.onStart();
        isLogin();
        // self_edit_data holds a JSON form of UserInfoDtoBean, which GsonCommen parses below. A
        // missing or empty value leaves the screen as isLogin set it.
        String json = GlobalApplication.spUtils.getString("self_edit_data");
        if (json == null || TextUtils.isEmpty(json)) {
            return;
        }
        SelfBean.UserInfoDtoBean userInfoDtoBean = GsonCommen.fromJson(json, SelfBean.UserInfoDtoBean.class);
        String nickName = userInfoDtoBean.getNickName();
        String headPortrait = userInfoDtoBean.getHeadPortrait();
        // The nickname is written only when it is non-empty and differs from the shown text. An
        // empty nickname instead puts the screen back into its signed-out look.
        if (nickName != null && !TextUtils.isEmpty(nickName) && !nickName.equals(tvSelfUsername.getText().toString())) {
            tvSelfUsername.setText(nickName);
        } else if (TextUtils.isEmpty(nickName)) {
            tvSelfUsername.setText(UIUtils.getStringResource(mContext, R.string.click_to_login));
            tvSelfUsername.setVisibility(View.VISIBLE);
            tvEditInfo.setVisibility(View.INVISIBLE);
            tvSelfDiscountCouponPrice.setVisibility(View.INVISIBLE);
            tvSelfCollection.setVisibility(View.INVISIBLE);
        }
        // An empty avatar address resets the icon to the default drawable instead of loading it.
        if (headPortrait != null && !TextUtils.isEmpty(headPortrait)) {
            Glide.with(mContext).load(headPortrait).placeholder(R.drawable.user_icon_normal).bitmapTransform(new CropCircleTransformation(mContext)).override(DeviceUtils.dip2px(mContext, 45), DeviceUtils.dip2px(mContext, 45)).into(ivSelfUsericon);
        } else {
            ivSelfUsericon.setImageResource(R.drawable.user_icon_normal);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onStart, so a cached count overrides the text set from the profile.
        // It changes only the text: if onStart or isLogin hid the label, it stays hidden.
        String collectionCount = GlobalApplication.spUtils.getString("collection_count", "");
        if (!TextUtils.isEmpty(collectionCount)) {
            tvSelfCollection.setText("共" + collectionCount + "个");
        }
    }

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
    public void onDestroy() {
        // Clears both cached values before teardown, matching what onHiddenChanged does on hide.
        GlobalApplication.spUtils.put("self_edit_data", "");
        GlobalApplication.spUtils.put("collection_count", "");
        super.onDestroy();
    }

    /**
     * Swaps the share title and text depending on the platform the user picks in the OnekeyShare
     * sheet.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // Sina Weibo gets its own title resource and an empty text. Every other platform gets
            // share_title and share_text.
            if (SinaWeibo.NAME.equals(platform.getName()) )
            {
                String title = platform.getContext().getString(R.string.weibo_share_content_app);
                paramsToShare.setTitle(title);
                paramsToShare.setText("");
            } else {
                String title = platform.getContext().getString(R.string.share_title);
                String content = platform.getContext().getString(R.string.share_text);
                paramsToShare.setTitle(title);
                paramsToShare.setText(content);
            }
        }
    }
}
