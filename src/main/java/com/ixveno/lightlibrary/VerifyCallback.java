/*
 * Receives the result of the verification SDK init started in InitTask and only logs the code and
 * message at debug level.
 */
package com.ixveno.lightlibrary;

import android.util.Log;

import cn.jiguang.verifysdk.api.RequestCallback;

class VerifyCallback implements RequestCallback<String> {
    final InitTask initTask;

    VerifyCallback(InitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public void onResult(int code, String content) {
        Log.d("tag", "code = " + code + " msg = " + content);
    }
}
