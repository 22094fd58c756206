/*
 * Handles clicks on the settings screen by view id, covering back navigation, password and phone
 * changes, version checking, cache clearing, logout confirmation and the two legal web pages.
 * Repeat clicks are filtered by NoDoubleClickListener before onNoDoubleClick runs, and ids not
 * matched are ignored. The version branch reads and writes SettingActivity's updateState, which
 * decides which ACTION UpgradeService receives. The logout popup is stored in the activity's
 * loadingDialog4 field, so it is built once and then reused.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixveno.light.R;
import com.ixveno.light.activity.loginregister.PasswordSettingActivity;
import com.ixveno.light.service.UpgradeService;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.utils.CacheUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.HashMap;

class SettingClickListener extends NoDoubleClickListener {
    final SettingActivity activity;

    SettingClickListener(SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The phone stays empty unless the current user is found in the local user store, and an
        // empty phone leads to password setting instead of rebinding.
        String phone = "";
        switch (view.getId()) {
            case R.id.activity_banner_back_ll:
                activity.onBackPressed();
                return;
            case R.id.change_password_tv:
                RouterUtils.open(activity, "activity_password_setting");
                return;
            case R.id.change_phone_rl:
                UserDaoImpl instance = UserDaoImpl.getInstance();
                BaseApplication app = BaseApplication.app;
                // The lookup runs twice, first to test for null and then to read the phone, both
                // times by BaseApplication.app's uid.
                if (instance.getUserById(app.getUid()) != null) {
                    instance = UserDaoImpl.getInstance();
                    app = BaseApplication.app;
                    phone = instance.getUserById(app.getUid()).getPhone();
                }
                if (StringUtils.isEmpty(phone)) {
                    activity.startActivity(new Intent(activity, PasswordSettingActivity.class));
                    return;
                } else {
                    // The result returns to SettingActivity under request code 205.
                    activity.startActivityForResult(new Intent(activity, ReplaceBindPhone1Activity.class), 205);
                    return;
                }
            case R.id.check_version_rl:
                // State 200005 ignores the click entirely; in every other state the network is
                // checked first, so an offline click only shows a toast.
                if (activity.updateState != 200005) {
                    if (!SystemUtils.isNetworkAvailable()) {
                        BaseApplication.app.showToast(R.string.err_network_not_available, false);
                        return;
                    } else if (activity.updateState == 200004) {
                        Intent intent = new Intent();
                        intent.setClass(activity, UpgradeService.class);
                        intent.putExtra("ACTION", 3);
                        activity.startService(intent);
                        return;
                    } else if (activity.updateState == 200001 || activity.updateState == 200002) {
                        Intent intent = new Intent();
                        intent.setClass(activity, UpgradeService.class);
                        intent.putExtra("ACTION", 4);
                        activity.startService(intent);
                        activity.updateState = 200003;
                        return;
                    } else if (activity.updateState == 200003) {
                        Intent intent = new Intent();
                        intent.setClass(activity, UpgradeService.class);
                        intent.putExtra("ACTION", 7);
                        activity.startService(intent);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case R.id.clear_cache_rl:
                activity.showLoading();
                // Glide requires clearMemory to run on the main thread, while ClearGlideCacheTask
                // is started on a thread of its own.
                Glide.get(activity).clearMemory();
                new Thread(new ClearGlideCacheTask(this)).start();
                CacheUtils.clearCache();
                // ClearCacheTask is scheduled a fixed 2000 ms later on the main thread, not when
                // the background thread finishes.
                MainThreadUtils.postDelayed(new ClearCacheTask(this), 2000L);
                return;
            case R.id.logout_tv:
                // The popup is built on the first logout click, with DismissAndRetryCallback as
                // its confirm action, and reused after that.
                if (activity.loadingDialog4 == null) {
                    activity.loadingDialog4 = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(activity).setContent(activity.getString(R.string.str_logout_tip)).setContentTextGravityCenter().setConfirmListener(new DismissAndRetryCallback(this)).build();
                }
                // Centred with zero offsets, anchored on the logout view's window.
                activity.loadingDialog4.showAtLocation((View) activity.findViewById(R.id.logout_tv), Gravity.CENTER, 0, 0);
                return;
            case R.id.notification_tv:
                RouterUtils.open(activity, "notification_setting");
                return;
            case R.id.tv_privacy_clause:
                // Both legal pages open the same webview route; only the title and URL extras
                // differ.
                HashMap hashMap = new HashMap();
                hashMap.put("ACTIVITY_TITLE", activity.getString(R.string.str_privacy_title));
                hashMap.put("ACTIVITY_URL", "https://www.app-site.example/service/privacy");
                RouterUtils.open(activity, "ACTIVITY_WEBVIEW", hashMap);
                return;
            case R.id.tv_user_agreement:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("ACTIVITY_TITLE", activity.getString(R.string.str_agreement_title));
                hashMap2.put("ACTIVITY_URL", "https://www.app-site.example/service");
                RouterUtils.open(activity, "ACTIVITY_WEBVIEW", hashMap2);
                return;
            default:
                return;
        }
    }
}
