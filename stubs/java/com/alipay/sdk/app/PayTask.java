// STAND-IN, not a rebuild, for Alipay's PayTask (com.alipay.sdk, not served by any registry here).
// Billing stays unpaid: pay() answers what Alipay answers for a user who cancelled
// (resultStatus 6001). Only a test's own call to PayTask.setAnswerForTest may set another answer;
// nothing at start, no setting and no data file can.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";
    private static volatile String sAnswer = CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer the next payments give; null restores the cancelled answer. */
    public static void setAnswerForTest(String answer) {
        sAnswer = answer == null ? CANCELLED : answer;
    }

    /**
     * Returns at once and ignores orderInfo; Alipay's pay blocks until the payment ends.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return sAnswer;
    }
}
