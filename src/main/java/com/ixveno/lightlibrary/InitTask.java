/*
 * A Runnable that BaseApplication.onCreate starts on its own thread to set up third-party
 * libraries. It calls the subclass's initThirdService first, then sets up the beauty filter, the
 * default load-more view, the push and verification SDKs in debug mode, the routers and crash
 * reporting.
 */
package com.ixveno.lightlibrary;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.hashsearch.BeautyFilter;
import com.ixveno.lightlibrary.widget.NetworkLoadMoreView;

class InitTask implements Runnable {
    final BaseApplication application;
    final Context context;

    InitTask(BaseApplication application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public void run() {
        application.initThirdService();
        BeautyFilter.initFURenderer(context);
        // 更改默认的分页加载布局
        LoadMoreModuleConfig.setDefLoadMoreView(new NetworkLoadMoreView());
        // 初始化极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        // 初始化极光
        JVerificationInterface.setDebugMode(true);
        // The result of this init arrives later through VerifyCallback.
        JVerificationInterface.init(context, new VerifyCallback(this));
        RouterUtils.initRouters();
        CrashReport.initCrashReport(application.getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Uses the uid known at this moment, which getUid may reload from preferences.
        CrashReport.setUserId(application.getUid() + "");
    }
}
