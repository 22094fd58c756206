/*
 * Receives QbSdk X5 init callbacks: core init completion is ignored, and the view init result is
 * only logged under the "app" tag.
 */
package com.ixveno.light.service;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class X5InitCallback implements QbSdk.PreInitCallback {

    final InitializeJobIntentService jobService;

    X5InitCallback(InitializeJobIntentService theJobService) {
        jobService = theJobService;
    }

    @Override
    public void onCoreInitFinished() {

    }

    @Override
    public void onViewInitFinished(boolean b) {
        Log.d("app", " onViewInitFinished is " + b);
    }
}
