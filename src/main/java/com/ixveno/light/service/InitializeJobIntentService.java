/*
 * Runs app environment setup as queued background work. It creates storage directories on a
 * separate thread, starts the QbSdk X5 environment with a logging callback, and shows a toast when
 * external storage is missing or low on space. The intent's contents are never read.
 */
package com.ixveno.light.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.tencent.smtt.sdk.QbSdk;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.FileUtil;

public class InitializeJobIntentService extends JobIntentService {

    private void initEnvironment() {
        // Directory creation runs on its own thread, so the storage checks below may finish before
        // it does.
        new Thread(StoragePaths::initDirectory).start();
        QbSdk.PreInitCallback cb = new X5InitCallback(this);
        QbSdk.initX5Environment(getApplicationContext(), cb);
        if (!FileUtil.isSDCardExist())
            BaseApplication.app.showToast(R.string.sd_card_cannot_use_tip, false);
        else if (FileUtil.getSDFreeSize() < 50)
            BaseApplication.app.showToast(R.string.error_no_space_left_on_device, false);
    }

    public static void enqueWork(Context context, Intent intent) {
        // JobIntentService expects the same job id (123 here) for every enqueue of this class.
        JobIntentService.enqueueWork(context, InitializeJobIntentService.class, 123, intent);
    }


    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        initEnvironment();
    }
}
