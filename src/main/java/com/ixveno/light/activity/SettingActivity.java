/*
 * Settings screen: shows the masked bound phone, the current version or an update progress bar,
 * and the cache size, and routes every clickable row to one shared SettingClickListener. onCreate
 * must run initViews, initData, bindClickListeners and registerVersionReceiver in that order,
 * because initData fills views found earlier and sets phone, which bindClickListeners reads to
 * pick the password label. updateState follows the update control through download events arriving
 * in onReceiveEvent, while initData starts an ApkDownloadProgressChecker on the thread pool. The
 * version receiver registered in onCreate is released in onDestroy.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.MainApplication;
import com.ixveno.light.R;
import com.ixveno.light.activity.loginregister.LoginEntryActivity;
import com.ixveno.light.bean.DownloadProgressBO;
import com.ixveno.light.im.AccountManager;
import com.ixveno.light.widget.DownLoadProgressView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.CacheUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {


    /**
     * Package-private so other classes in this package can update these views.
     */
    TextView cacheTv;
    DownLoadProgressView progressView;
    ConfirmPopupWindow loadingDialog4;

    private BroadcastReceiver receiver;
    private TextView changePasswordTv;
    private TextView changePhoneTv;
    private TextView phoneTv;
    private TextView checkVersionCurrentTv;
    private View checkVersionNewImg;

    /**
     * Holds one of the five constants below: it starts at UPDATE, moves to DOWNLOADING, CONTINUE
     * or INSTALL on download events, back to UPDATE on code 7002, and to NO_NEW_VERSION when no
     * newer version is stored.
     */
    int updateState = UPDATE;

    /**
     * Empty rather than null by default, so the empty checks treat a missing user row as no bound
     * phone.
     */
    String phone = "";


    public static final int UPDATE = 200001;
    public static final int CONTINUE = 200002;
    public static final int DOWNLOADING = 200003;
    public static final int INSTALL = 200004;
    public static final int NO_NEW_VERSION = 200005;

    /**
     * One listener instance serves every clickable view, and SettingClickListener receives this
     * activity so it can reach its fields.
     */
    private NoDoubleClickListener clickListener = new SettingClickListener(this);

    @Override
    public String getTag() {
        return "设置页面";
    }

    /**
     * Looks up the views that initData and updateVersionState use; cacheTv and changePasswordTv
     * are looked up later, in initData and bindClickListeners.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.activity_banner_title_tv)).setText(R.string.str_setting);
        changePhoneTv = findViewById(R.id.change_phone_tv);
        phoneTv = findViewById(R.id.phone_tv);
        checkVersionCurrentTv = findViewById(R.id.check_version_current_tv);
        checkVersionNewImg = findViewById(R.id.check_version_new_img);
        progressView = findViewById(R.id.progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setFullScreen(false);
        initViews();
        initData();
        bindClickListeners();
        registerVersionReceiver();
    }

    private void initData() {
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        if (user != null) {
            phone = user.getPhone();
        }
        if (StringUtils.isEmpty(phone)) {
            phoneTv.setText("");
            changePhoneTv.setText(R.string.str_bind_phone);
        } else {
            // Keeps the first three and last four digits of an eleven-digit run, so 12345678901
            // becomes 123****8901; strings without eleven consecutive digits pass through
            // unchanged.
            phoneTv.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            changePhoneTv.setText(R.string.str_change_phone);
        }
        checkVersionCurrentTv.setText(getString(R.string.setting_version_current_version, BaseApplication.app.getApkVersionName()));
        cacheTv = findViewById(R.id.cache_tv);
        cacheTv.setText(CacheUtils.getCacheSize());
        EventBusHelper.post(new EventMessage(7003));
        final ApkDownloadProgressChecker checkRun = new ApkDownloadProgressChecker(this);
        MainApplication.Companion.getThreadPool().execute(checkRun);
        // Runs after the checker is submitted and sets updateState to NO_NEW_VERSION when no newer
        // version is stored.
        updateVersionState();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results refresh the masked phone.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The bind screens have saved the new phone in the user row.
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        phone = user != null ? user.getPhone() : "";
        // Both request codes apply the same masking as initData.
        if (requestCode == 205) {
            phoneTv.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else if (requestCode == 212) {
            phoneTv.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        if (event.getCode() == 7001) {
            DownloadProgressBO progressBO = (DownloadProgressBO) event.getData();
            // If both flags are set, the failure branch wins, so the state becomes CONTINUE rather
            // than INSTALL.
            if (progressBO.isEnd() || progressBO.isFail()) {
                if (progressBO.isFail()) {
                    updateState = CONTINUE;
                    //如果下载失败，那么后续可以激活按钮，重新下载
                    progressView.setText(getResources().getText(R.string.continue_download));
                } else if (progressBO.isEnd()) {
                    updateState = INSTALL;
                    //如果下载成功，那么可以开始安装
                    progressView.setText(getResources().getText(R.string.install));
                }
            } else {
                // Any event that is neither ended nor failed counts as in progress and moves the
                // bar.
                updateState = DOWNLOADING;
                progressView.setProgress(progressBO.getProgress());
            }
        } else if (event.getCode() == 7002) {
            updateState = UPDATE;
            progressView.setProgress(0);
            progressView.setText(getResources().getText(R.string.update));
        }
    }

    @Override
    public boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate did not reach registerVersionReceiver, so a receiver that was
        // never registered is not unregistered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 退出登录并进入登录入口页
     */
    final void logOut2() {
        // Logs out first, then opens the login entry screen; this activity is not finished here.
        AccountManager.getInStance().logOut(SettingActivity.this);
        Intent intent = new Intent();
        intent.setClass(SettingActivity.this, LoginEntryActivity.class);
        startActivity(intent);
    }

    //有新版本时显示下载进度，否则显示当前版本
    private void updateVersionState() {
        // A non-empty stored value under the SP_APK store's latest-version key marks a newer
        // version as available.
        boolean hasNewVersion = !StringUtils.isEmpty(SpUtils.getString("SP_APK", "SP_LATEST_VERSION_IMPORTANCE"));
        if (hasNewVersion) {
            progressView.setVisibility(View.VISIBLE);
            checkVersionCurrentTv.setVisibility(View.GONE);
            checkVersionNewImg.setVisibility(View.VISIBLE);
        } else {
            updateState = NO_NEW_VERSION;
            progressView.setVisibility(View.GONE);
            checkVersionCurrentTv.setVisibility(View.VISIBLE);
            checkVersionNewImg.setVisibility(View.GONE);
        }

    }

    /**
     * 注册版本检查相关广播
     */
    private void registerVersionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_CHECK_VERSION_SUCCEED");
        filter.addAction("lightBROADCAST_CHECK_VERSION_FAILED");
        filter.addAction("lightBROADCAST_VERSION_CHANGED");
        // The receiver holds this activity so it can react to version check success, check failure
        // and version change actions.
        receiver = new VersionBroadcastReceiver(this);
        registerReceiver(receiver, filter);
    }

    private void bindClickListeners() {
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(clickListener);

        changePasswordTv = findViewById(R.id.change_password_tv);
        // Relies on phone from initData: with no phone it shows the password setup title,
        // otherwise the change-password title.
        if (StringUtils.isEmpty(phone)) {
            changePasswordTv.setText(R.string.str_password_setting_title);
        } else {
            changePasswordTv.setText(R.string.str_change_password);
        }
        changePasswordTv.setOnClickListener(clickListener);

        findViewById(R.id.change_phone_rl).setOnClickListener(clickListener);
        findViewById(R.id.check_version_rl).setOnClickListener(clickListener);
        findViewById(R.id.notification_tv).setOnClickListener(clickListener);
        findViewById(R.id.tv_user_agreement).setOnClickListener(clickListener);
        findViewById(R.id.tv_privacy_clause).setOnClickListener(clickListener);
        findViewById(R.id.clear_cache_rl).setOnClickListener(clickListener);
        findViewById(R.id.logout_tv).setOnClickListener(clickListener);

        checkVersionCurrentTv.setOnClickListener(clickListener);
    }
}
