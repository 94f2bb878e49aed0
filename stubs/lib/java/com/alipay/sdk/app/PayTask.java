// Stand-in for the Alipay SDK (com.alipay.sdk.app), written from its callers. A billing service that can't be had
// here: every payment answers unpaid, cancelled by the user (resultStatus 6001), unless a test has set the answer.
package com.alipay.sdk.app;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_STATUS_CANCELLED = "6001";
    private static Map<String, String> sTestResult;

    /** The activity would host the payment screen; none is shown here. */
    public PayTask(Activity activity) {
    }

    /**
     * Returns a new mutable map with resultStatus, memo and result. The order string is not sent
     * anywhere.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            if (sTestResult != null) {
                result.putAll(sTestResult);
                return result;
            }
        }
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    /** Only a test sets the answer of the following payments; null goes back to "cancelled". */
    @VisibleForTesting
    public static void setTestResult(Map<String, String> result) {
        synchronized (PayTask.class) {
            // The SDK's PayTask has no such hook; the map is copied here, so later edits by the
            // caller do not change the answer.
            sTestResult = result == null ? null : new HashMap<>(result);
        }
    }
}
