package com.ixveno.light.activity.studyRoom;

import java.util.Map;

/**
 * The outcome of an Alipay payment; resultStatus "9000" means paid.
 */
public class PayResult {

    private final String resultStatus;

    public PayResult(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
