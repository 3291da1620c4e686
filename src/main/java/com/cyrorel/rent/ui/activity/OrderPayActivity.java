/*
 * Shows an unpaid order and lets the user pay it by Alipay, WeChat or Lexiang card. initView reads
 * the order id, registers with WeChat and creates the presenter; bindEvent then asks the presenter
 * for the order. The mView callbacks feed each server reply into setData, alipayData, wxInfoState
 * or lexiangCardOperation. Each payment row shows the loading dialog and makes one presenter
 * request keyed by soiId. The Alipay SDK call runs on a worker thread and returns through mHandler
 * on the main thread. The page closes after an Alipay result, when KeyConfig.PAY_STATE is set on
 * restart, or when the user confirms leaving.
 */
package com.cyrorel.rent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cyrorel.rent.R;
import com.cyrorel.rent.app.AppManager;
import com.cyrorel.rent.app.KeyConfig;
import com.cyrorel.rent.base.BaseActivity;
import com.cyrorel.rent.service.contract.PayContract;
import com.cyrorel.rent.service.entity.AlipayBean;
import com.cyrorel.rent.service.entity.LexiangCardBean;
import com.cyrorel.rent.service.entity.PayBean;
import com.cyrorel.rent.service.entity.PayResult;
import com.cyrorel.rent.service.entity.WxPayBean;
import com.cyrorel.rent.service.presenter.OrderPayPresenter;
import com.cyrorel.rent.utils.LogUtils;
import com.cyrorel.rent.utils.ToastUtils;
import com.cyrorel.rent.utils.UIUtils;
import com.cyrorel.rent.utils.Utils;
import com.cyrorel.rent.widget.Couterdown;
import com.cyrorel.rent.widget.CustomAlertDialog;
import com.cyrorel.rent.widget.GradientTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 描述：订单支付界面
 */
public class OrderPayActivity extends BaseActivity<PayContract.Presenter> implements View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ensure)
    TextView tvEnsure;
    @Bind(R.id.tv_order_unpaid_price)
    TextView tvOrderUnpaidPrice;
    @Bind(R.id.tv_pay_surplus_time)
    TextView tvPaySurplusTime;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.ll_zfb_pay)
    LinearLayout llZfbPay;
    @Bind(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    @Bind(R.id.ll_lexiangcard_pay)
    LinearLayout llLexiangcardPay;
    /**
     * Order id from the order_id extra, 0 if absent; every presenter request for pay info, Alipay,
     * WeChat and Lexiang card is keyed by it.
     */
    private long soiId;
    /**
     * Message what value that ties a worker-thread Alipay result to its case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 0;
    /**
     * Copied from KeyConfig.PAY_STATE in onRestart; when true the page closes.
     */
    private boolean payState = false;
    /**
     * Used both to create the WeChat API object and to register it, so the two calls see the same
     * id.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    private CustomAlertDialog customAlertDialog;
    /**
     * Extra payment window in seconds, 30 * 60 = 1800; setData adds it to the order time before
     * converting to milliseconds.
     */
    private long halfHour = 30 * 60L;
    /**
     * The payment countdown started by setData, cancelled when the page is destroyed.
     */
    private Couterdown couterdown;
    /**
     * Sent unchanged with every WeChat order request.
     */
    private String ipAddress = "0.0.0.0";
    /**
     * Created by a field initializer, so it uses the looper of the thread that builds the
     * activity; results posted from the Alipay worker therefore run here, where toasts and finish
     * can be called.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the Map returned by payV2, wrapped so the status and result text
                    // can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    LogUtils.e(resultInfo + "     alipay vertify");
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    // On success or failure alike, the page closes and is removed from AppManager.
                    finish();
                    AppManager.getInstance().remove(OrderPayActivity.this);
                    break;
            }
        }
    };
    /**
     * Callbacks the presenter calls with server replies; each success hands its bean to the
     * matching handler below, and every failure shows the same system-error toast and ignores
     * message.
     */
    private PayContract.View mView = new PayContract.View() {
        @Override
        public void getPayInfoSuccess(PayBean payBean) {
            setData(payBean);
        }

        @Override
        public void getPayInfoFailure(String message) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void getAlipayOrderInfoSuccess(AlipayBean alipayBean) {
            alipayData(alipayBean);
        }

        @Override
        public void getAlipayOrderInfoFailure(String message) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void getWxpayOrderInfoSuccess(WxPayBean wxPayBean) {
            wxInfoState(wxPayBean);
        }

        @Override
        public void getWxpayOrderInfoFailure(String message) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        @Override
        public void getLexiangCardSuccess(LexiangCardBean lexiangCardBean) {
            lexiangCardOperation(lexiangCardBean);
        }

        @Override
        public void getLexiangCardFailure(String message) {
            ToastUtils.showShort(UIUtils.getStringResource(mContext, R.string.system_abnormal));
        }

        // Left empty because the activity shows its own loading dialog before each request;
        // hideLoading closes it.
        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }
    };

    private void lexiangCardOperation(LexiangCardBean lexiangCardBean) {
        // Messcode "001" means the card request succeeded, and its loginUrl opens in
        // LexiangCardActivity under the html_url key; any other code shows the card failure toast.
        if (lexiangCardBean.getMesscode().equals("001")) {
            String loginUrl = lexiangCardBean.getLoginUrl();
            Bundle bundle = new Bundle();
            bundle.putString("html_url", loginUrl);
            skipAct(LexiangCardActivity.class, bundle);
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(OrderPayActivity.this, R.string.lexiangcard_paid_failure));
        }
    }

    private void wxInfoState(WxPayBean wxPayBean) {
        // A null bean or a null result2 sends nothing; every PayReq field except partnerId is
        // copied from result2.
        if (wxPayBean != null) {
            WxPayBean.Result2Bean result2 = wxPayBean.getResult2();
            if (result2 != null) {
                PayReq request = new PayReq();
                request.appId = result2.getAppId();
                request.partnerId = "YOUR_WX_PARTNER_ID";
                request.prepayId = result2.getPrepay_id();
                request.packageValue = result2.getPackageX();
                request.nonceStr = result2.getNonceStr();
                request.timeStamp = result2.getTimeStamp();
                request.sign = result2.getSign();
                // The payment outcome is not returned here; onRestart checks KeyConfig.PAY_STATE
                // once the user comes back to this page.
                api.sendReq(request);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is read from KeyConfig on every restart rather than being kept between
        // restarts.
        payState = KeyConfig.PAY_STATE;
        if (payState) {
            finish();
            AppManager.getInstance().remove(OrderPayActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // couterdown is only created in setData, so it is null if the pay info never arrived;
        // cancelling stops onTick from writing to the text view after destroy.
        if (couterdown != null) {
            couterdown.cancel();
        }
    }

    private void alipayData(AlipayBean alipayBean) {
        // A null body starts no payment and posts nothing to mHandler.
        if (alipayBean.getBody() != null) {
            final String orderInfo = alipayBean.getBody();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread and posts the result map instead of returning it.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void bindEvent() {
        customAlertDialog = CustomAlertDialog.getInstance();
        // Relies on initView having run first, since soiId and presenter are both set there.
        showLoadingDialog();
        presenter.getPayInfo(soiId);
    }

    private void setData(PayBean payBean) {
        if (payBean.getMesscode().equals("001")) {
            PayBean.ShbOrderInfoDtoBean shbOrderInfoDto = payBean.getShbOrderInfoDto();
            if (shbOrderInfoDto != null) {
                // This local soiId shadows the field, so the number shown is the one from the
                // server reply.
                int soiId = shbOrderInfoDto.getSoiId();
                int time = shbOrderInfoDto.getTime();
                double actualPrice = shbOrderInfoDto.getActualPrice();
                //订单待付款价格
                tvOrderUnpaidPrice.setText(UIUtils.getStringResource(this, R.string.unpaid_price) + actualPrice);
                // time is treated as epoch seconds: with time = 1,700,000,000 the deadline is
                // 1,700,001,800 s, and if now is 1,700,000,600,000 ms then deltTime = 1,200,000
                // ms, a 20-minute countdown.
                long overTime = time + halfHour;//多计算半个小时
                long deltTime = overTime * 1000 - System.currentTimeMillis();
                // Ticks every 1000 ms and writes the remaining time as toClock text; the toClock
                // override only defers to Couterdown's own.
                couterdown = new Couterdown(deltTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvPaySurplusTime.setText(toClock(millisUntilFinished));
                    }

                    @Override
                    public String toClock(long millis) {
                        return super.toClock(millis);
                    }
                };
                couterdown.start();
                //订单编号
                tvOrderNumber.setText(UIUtils.getStringResource(this, R.string.order_number) + soiId);

            }
        } else {
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.system_abnormal));
        }
    }

    @Override
    protected void initView() {
        initApiService();
        tvTitle.setText(UIUtils.getStringResource(this, R.string.order_pay));
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Without extras soiId stays 0, and the pay info request is still made with it.
                soiId = bundle.getLong("order_id", 0);
            }
        }
        //微信支付
        regToWX();
        //创建Presenter
        createPresenter(new OrderPayPresenter(mView, this));
    }

    private void regToWX() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);// 将应用的appId注册到微信
    }


    @OnClick({R.id.ll_back, R.id.ll_zfb_pay, R.id.ll_wx_pay, R.id.ll_lexiangcard_pay})
    public void click(View view) {
        switch (view.getId()) {
            // The back row asks for confirmation through dialog instead of leaving at once.
            case R.id.ll_back:
                dialog();
                break;
            case R.id.ll_zfb_pay:
                alipay();
                break;
            case R.id.ll_wx_pay:
                wxpay();
                break;
            case R.id.ll_lexiangcard_pay:
                LexingCard();
                break;
        }
    }

    private void LexingCard() {
        showLoadingDialog();
        presenter.getLexiangCard(soiId);
    }

    private void wxpay() {
        showLoadingDialog();
        // The WeChat client must report an API level of at least 570425345; below that, or when
        // the client is missing, the loading dialog is hidden again and a toast explains why.
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345 ? true : false;// 判断手机是否支持微信支付功能
        if (isPaySupported) {
            if (!Utils.isWXAppInstalledAndSupported(OrderPayActivity.this, api)) {//判读微信客户端是否安装
                hideLoadingDialog();
                ToastUtils.showShort(UIUtils.getStringResource(this, R.string.first_support_wxapp));
                return;
            }
            //调用统一下单接口
            presenter.getWxPayInfo(soiId, ipAddress);
        } else {
            hideLoadingDialog();
            ToastUtils.showShort(UIUtils.getStringResource(this, R.string.wx_version_erro));
        }
    }

    private void alipay() {
        showLoadingDialog();
        //支付宝支付接口调用
        presenter.getAlipayOrderInfo(soiId);
    }

    private void dialog() {
        // Each back press inflates a fresh dialog view and hands it to the shared
        // CustomAlertDialog instance fetched in bindEvent.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_leave, null);
        customAlertDialog.createDialog(this, dialogView);
        TextView goPay = (TextView) dialogView.findViewById(R.id.tv_continue_pay);
        GradientTextView dialogEnsure = (GradientTextView) dialogView.findViewById(R.id.gt_ensure_leave);
        customAlertDialog.show();
        // Both dialog buttons use this activity as their listener, so their clicks arrive in
        // onClick below rather than in click.
        goPay.setOnClickListener(this);
        dialogEnsure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue_pay:
                customAlertDialog.dismiss();
                break;
            case R.id.gt_ensure_leave:
                customAlertDialog.dismiss();
                // Confirming leave dismisses the dialog first, then finishes and removes the page
                // from AppManager, the same exit used after an Alipay result.
                finish();
                AppManager.getInstance().remove(OrderPayActivity.this);
                break;
        }
    }

}
