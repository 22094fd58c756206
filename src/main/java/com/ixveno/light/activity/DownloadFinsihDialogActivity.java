/*
 * Shows a full-screen, dialog-style screen after a download finishes, with a translucent dark
 * status bar and two text buttons, cancel-install and install, each wired to its own listener that
 * receives this activity.
 */
package com.ixveno.light.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;

public class DownloadFinsihDialogActivity extends BaseActivity {

    public static final String TAG = "下载完成的界面弹出的弹窗";

    private TextView cancelInstallTv;
    private TextView installTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        // The colour is given as ARGB, so its leading byte sets how opaque the status bar is over
        // the content beneath.
        setStatusBarColor(Color.parseColor("#B2000000"));
        setContentView(R.layout.activity_dialog_download_finish);

        cancelInstallTv = (TextView) findViewById(R.id.cancel_install_new_version_apk);
        installTv = (TextView) findViewById(R.id.install_new_version_apk);

        cancelInstallTv.setOnClickListener(new DownloadFinishClickListener(this));

        installTv.setOnClickListener(new DownloadFinishInstallClickListener(this));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
