// Stand-in for the Alipay SDK's pay task (com.alipay.sdk:alipaysdk-android, served by no registry here).
// A payment service, not rebuilt: it takes no money, so every order answers unpaid (result status
// "4000", the order not paid), which the app's AlipayPayHandler reports to the pay screen as a failure.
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
        result.put("memo", "Alipay is not available here");
        return result;
    }
}
