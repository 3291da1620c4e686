/*
 * Contract for payment with four requests keyed by the order's soiId: payment details, an Alipay
 * order string, a WeChat Pay order and a 乐享卡 lookup. Each request is answered by a success or
 * failure View method.
 */
package com.cyrorel.rent.service.contract;

import com.cyrorel.rent.base.BasePresenter;
import com.cyrorel.rent.base.BaseView;
import com.cyrorel.rent.service.entity.AlipayBean;
import com.cyrorel.rent.service.entity.LexiangCardBean;
import com.cyrorel.rent.service.entity.PayBean;
import com.cyrorel.rent.service.entity.WxPayBean;

/**
 * 支付契约
 */
public interface PayContract {

    interface View extends BaseView {
        // 支付信息
        public void getPayInfoSuccess(PayBean data);

        /**
         * The failure methods receive a plain String rather than an error bean.
         */
        public void getPayInfoFailure(String string);
        // 支付宝
        public void getAlipayOrderInfoSuccess(AlipayBean data);

        public void getAlipayOrderInfoFailure(String string);
        // 微信
        public void getWxpayOrderInfoSuccess(WxPayBean data);

        public void getWxpayOrderInfoFailure(String string);
        // 乐享卡
        public void getLexiangCardSuccess(LexiangCardBean data);

        public void getLexiangCardFailure(String string);
    }

    interface Presenter extends BasePresenter {
        public void getPayInfo(long soiId);

        public void getAlipayOrderInfo(long soiId);

        /**
         * Only this request takes an extra ipAddress string besides soiId.
         */
        public void getWxPayInfo(long soiId, String ipAddress);

        public void getLexiangCard(long soiId);
    }
}
