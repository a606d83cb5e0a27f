// Stand-in for Alipay's SDK, a payment service that is not served here. It always answers unpaid:
// resultStatus 6001, the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's "key={value}" pairs joined by ";". */
    public String pay(String orderInfo, boolean showLoading) {
        // Fixed reply; Alipay's SDK processes the order.
        return "resultStatus={6001};memo={user cancelled};result={}";
    }
}
