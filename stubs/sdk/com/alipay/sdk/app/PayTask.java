/* Stand-in for Alipay's PayTask (com.alipay.sdk.app). This is a billing stand-in that always answers
   unpaid: payV2 returns resultStatus "4000" (订单支付失败) with a memo and an empty result, and never
   "9000". It has no switch to answer paid; a test may make a payment look paid only from the tests'
   own code, never through this class. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "订单支付失败");
        result.put("result", "");
        return result;
    }
}
