/*
 * Holds a WeChat order reply. Result2Bean carries the fields needed to launch the payment, all
 * read-only strings.
 */
package com.cyrorel.rent.service.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单结果:result2 为调起支付所需的参数
 */
public class WxPayBean extends BaseBean {
    private Result2Bean result2;

    public Result2Bean getResult2() {
        return result2;
    }

    public static class Result2Bean extends BaseBean {
        private String appId;
        /**
         * The underscore name matches the JSON key, because Gson maps fields by their exact name
         * unless told otherwise.
         */
        private String prepay_id;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName maps the
         * JSON key package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        /**
         * The timestamp is kept as a string, so it is passed on exactly as it was received.
         */
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
