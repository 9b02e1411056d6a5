// Stand-in for Alipay's PayTask (the Alipay SDK is served by no registry): only the members the
// code calls. It pays nothing: every payment ends unpaid, as when the user leaves Alipay's page.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** What a payment answers; unpaid unless a test sets it. */
    public interface Payer {
        Map<String, String> pay(String orderInfo);
    }

    static Payer payer;

    public PayTask(Activity activity) {
    }

    /** Alipay's answer: resultStatus "6001" (the user left without paying), a memo and no result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (payer != null) {
            return payer.pay(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
