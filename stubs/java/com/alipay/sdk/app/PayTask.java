// STAND-IN, not a rebuild, for Alipay's PayTask (com.alipay.sdk, not served by any registry here).
// Billing stays unpaid: pay/payV2 answer what Alipay answers for a user who cancelled
// (resultStatus 6001). Only a test's own call to PayTask.setAnswerForTest may set another answer;
// nothing at start, no setting and no data file can.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";
    private static volatile String sAnswer = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer the next payments give; null restores the cancelled answer. */
    public static void setAnswerForTest(String answer) {
        sAnswer = answer == null ? CANCELLED : answer;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return sAnswer;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        for (String part : sAnswer.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                String value = part.substring(eq + 1);
                result.put(part.substring(0, eq), value.substring(1, value.length() - 1));
            }
        }
        return result;
    }
}
