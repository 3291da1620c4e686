/*
 * Shows the user's invitation rewards and lets them share an invite link. initView reads the
 * stored user name, sets the title and shows the share icon, and bindEvent calls connectNetForData
 * to request invitation data for that name. A successful response is posted to mHandler as an
 * INVITATION message and drawn by setData; a failed request shows a toast instead. click
 * dispatches by view id to share the link, open the points-conversion page in
 * TourismFingerpostActivity, or close the screen.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.cyrorel.rent.R;
import com.cyrorel.rent.adapter.InviteAdapter;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.GlobalApplication;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.api.SimpleMyCallback;
import com.cyrorel.rent.service.entity.HttpExceptionBean;
import com.cyrorel.rent.service.entity.InvitationBean;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.widget.GradientTextView;
import com.cyrorel.rent.widget.ScrollListView;

import java.util.List;

import rx.Observable;

public class InvitationActivity extends BaseActivity {
    @Bind(R.id.lv_invite)
    ScrollListView lvInvite;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_ensure_calendar)
    GradientTextView tvEnsureCalendar;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tv_invite_frends)
    TextView tvInviteFrends;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private String userName;
    /**
     * The message code the handler recognises as an invitation result; messages with any other
     * what value are ignored.
     */
    private static final int INVITATION = 1;
    private String webUrl="http://www.rental.example/mobile_backend_web/views/newApp_specialTopic/z_gift.html?username=";
    private String shareUrl="http://www.rental.example/mobile_backend_web/views/newApp_specialTopic/z_newActivities.html?username=";
    /**
     * Created without a Looper argument, this Handler uses the looper of the thread that builds
     * the activity, so setData runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INVITATION:
                    InvitationBean data = (InvitationBean) msg.obj;
                    setData(data);
                    break;
            }
        }
    };

    private void setData(InvitationBean data) {
        // Only a messcode of "001" fills the screen; any other code leaves the views as they are.
        if (data.getMesscode().equals("001")){
            int accumulatedIntegral = data.getActivityUserDto().getAccumulatedIntegral();
            tvCount.setText("累计积分："+accumulatedIntegral);
            List<InvitationBean.ActivityUserDtoBean.BeUserListBean> beUserList = data.getActivityUserDto().getBeUserList();
            // Example: a list of 3 invited users gets an adapter with 3 rows; a null or empty list
            // hides the list and shows the empty text instead.
            if (beUserList!=null && beUserList.size()>0){
                InviteAdapter adapter = new InviteAdapter(this,beUserList);
                lvInvite.setAdapter(adapter);
            }else {
                lvInvite.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void bindEvent() {
        connectNetForData();
    }

    private void connectNetForData() {
        // The dialog is hidden on both the success path and the error path.
        showLoadingDialog();
        Observable<InvitationBean> observable= mDataManager.getInvitation(userName);
        observable.subscribe(newMySubscriber(new SimpleMyCallback<InvitationBean>() {
            @Override
            public void onNext(InvitationBean invitationBean) {
                getData(invitationBean);
                hideLoadingDialog();
            }

            @Override
            public void onError(HttpExceptionBean mHttpExceptionBean) {
                super.onError(mHttpExceptionBean);
                ToastUtils.showShort(UIUtils.getStringResource(InvitationActivity.this, R.string.system_abnormal));
                hideLoadingDialog();
            }
        }));
    }

    /**
     * Posts the bean to mHandler instead of rendering it directly, so setData runs from the
     * handler's message queue.
     */
    private void getData(InvitationBean invitationBean) {
        Message msg=Message.obtain();
        msg.what=INVITATION;
        msg.obj=invitationBean;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void initView() {
        // The stored name is reused for the data request and is appended to both the share URL and
        // the conversion URL.
        userName = GlobalApplication.spUtils.getString("user_name");
        tvTitle.setText("邀请有奖");
        ivShare.setImageResource(R.drawable.share_invite);
        rlShare.setVisibility(View.VISIBLE);
        initApiService();
    }

    @OnClick({R.id.ll_back, R.id.rl_share, R.id.tv_invite_frends,R.id.tv_integration_convert})
    public void click(View view) {
        switch (view.getId()) {
            // The invite-friends text and the share area (rl_share) both call shareApp.
            case R.id.tv_invite_frends:
                shareApp();
                break;
            case R.id.tv_integration_convert:
                //积分兑换
                convertIntegration();
                break;
            case R.id.ll_back:
                finish();
                AppManager.getInstance().remove(this);
                break;
            case R.id.rl_share:
                shareApp();
                break;
            default:
                break;

        }
    }

    /**
     * webUrl ends with a username= query parameter, so appending userName yields this user's page.
     */
    private void convertIntegration() {
        Intent intent = new Intent(this, TourismFingerpostActivity.class);
        intent.putExtra("convert_integration",true);
        intent.putExtra("weburl",true);
        intent.putExtra("html_url",webUrl+userName);
        startActivity(intent);
    }

    /**
     * Builds a one-key share. The same shareUrl plus userName is used as the title URL, the
     * content URL and the site URL. The text comes from resources, and ShareContentCustomizeDemo
     * can replace it for one platform.
     */
    private void shareApp() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(getString(R.string.invitation_title));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl+userName);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(UIUtils.getStringResource(this, R.string.invitation_sub_title));
        // imageUrl是分享图片的网络地址
        oks.setImageUrl(getString(R.string.share_image_url));
        // url在微信、Facebook等平台中使用
        oks.setUrl(shareUrl+userName);
// site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(shareUrl+userName);
        // 按平台定制分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

        // 启动分享GUI
        oks.show(this);
    }

    // 在仅需要对单独某一个平台定制分享内容的情况下，可以这样实现
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        /**
         * Called for the chosen platform before sending. Only Sina Weibo gets its own text; every
         * other platform keeps the content set in shareApp.
         */
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // 新浪微博使用单独的分享文案
            if (SinaWeibo.NAME.equals(platform.getName())) {
                String text=platform.getContext().getString(R.string.weibo_share_content);
                paramsToShare.setText(text);
            }
        }
    }
}
