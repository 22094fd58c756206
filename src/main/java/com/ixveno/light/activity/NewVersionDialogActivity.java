/*
 * Dialog-style screen that shows a new version's name and description, read from the launching
 * intent, and lets the user download or ignore it. Each choice reaches UpgradeService as the
 * ACTION extra of a service start intent. Cancel or back sends 5, and download sends 4 and then
 * opens SettingActivity. When the stored importance is "fatal" and the file at the stored APK path
 * already exists, download sends 3 instead.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.service.UpgradeService;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.io.File;

/**
 * 版本更新提示页面
 */
public class NewVersionDialogActivity extends BaseActivity implements View.OnClickListener{

    /**
     * 版本号
     */
    private String versionName;

    /**
     * 版本说明
     */
    private String versionDesc;

    private TextView versionInfoText;
    private TextView versionDescText;
    private View downloadButton;
    private View cancelButton;

    /**
     * 提取新版本信息
     */
    private void loadVersionInfo() {
        // Without an intent both fields stay null, and onCreate then treats them as missing.
        Intent intent = getIntent();
        if (intent != null){
            versionName = intent.getStringExtra("VERSION_INFO_VERSION");
            versionDesc = intent.getStringExtra("VERSION_INFO_DESC");
        }
    }

    /**
     * 用户忽略升级
     */
    private void sendIgnoreUpgradeAction(){
        Intent intent = new Intent();
        intent.putExtra("ACTION", 5);
        intent.setClass(this, UpgradeService.class);
        startService(intent);
    }

    /**
     * 开启下载并打开设置页面
     */
    private void startDownloadAndOpenSettings(){
        // With no network, only a toast is shown; neither the download request nor the settings
        // screen starts.
        if (!SystemUtils.isNetworkAvailable()){
            showToast(R.string.err_network_not_available,false);
            return;
        }
        Intent downloadIntent = new Intent();
        downloadIntent.putExtra("ACTION", 4);
        downloadIntent.setClass(this,UpgradeService.class);
        startService(downloadIntent);

        Intent intent = new Intent();
        intent.setClass(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_version_cancel_btn:
                sendIgnoreUpgradeAction();
                finish();
                break;
            case R.id.setting_version_download_btn:
                String versionImportance = SpUtils.getString("SP_APK", "SP_LATEST_VERSION_IMPORTANCE");
                String apkPath = SpUtils.getString("SP_APK", "SP_APK_PATH");
                // For a "fatal" version this branch never finishes the dialog, so it stays open
                // after download is tapped. Other importances start the download and then close
                // it.
                if ("fatal".equals(versionImportance)){
                    File file = new File(apkPath);
                    // A file already at the stored path is handed to the service with action 3
                    // instead of being downloaded again.
                    if (file.exists()){
                        Intent i = new Intent();
                        i.setClass(this,UpgradeService.class);
                        i.putExtra("ACTION", 3);
                        startService(i);
                    } else {
                        startDownloadAndOpenSettings();
                    }
                } else{
                    startDownloadAndOpenSettings();
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_upgrade_newversion_dialog);
        loadVersionInfo();
        // A missing name or description closes the screen with RESULT_OK. finish only schedules
        // the close, so the view setup below still runs.
        if (StringUtils.isEmpty(versionName)||StringUtils.isEmpty(versionDesc)){
            setResult(Activity.RESULT_OK);
            finish();
        }
        versionInfoText = (TextView) findViewById(R.id.setting_version_information_tv);
        versionDescText = (TextView) findViewById(R.id.setting_version_information_tv2);
        downloadButton = findViewById(R.id.setting_version_download_btn);
        cancelButton = findViewById(R.id.setting_version_cancel_btn);

        // The version name fills the placeholder in the localized introduction template.
        String newVersionInfo = String.format(getString(R.string.setting_latest_version_introduction),versionName);
        versionInfoText.setText(newVersionInfo);
        versionDescText.setText(versionDesc);

        downloadButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is treated like the cancel button and reports an ignored upgrade; the key event is
        // still passed on to the superclass afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            sendIgnoreUpgradeAction();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getTag() {
        return "新版本提示页面";
    }
}
