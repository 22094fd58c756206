/*
 * Closes the share dialog and then shares to QQ through ShareHelper. It uses the image, title,
 * content, URL and result listener stored on TargetRecordListActivity.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixveno.light.share.ShareHelper;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ShareToQqClickListener extends NoDoubleClickListener {
    final TargetRecordListActivity activity;
    final AlertDialog dialog;

    ShareToQqClickListener(TargetRecordListActivity targetRecordListActivity, AlertDialog alertDialog) {
        this.activity = targetRecordListActivity;
        this.dialog = alertDialog;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        // The dialog is dismissed before the share starts, so it is gone whatever the share
        // listener later reports.
        this.dialog.dismiss();
        ShareHelper.shareWeb2QQ(this.activity, this.activity.shareImageUrl, this.activity.shareTitle, this.activity.shareContent, this.activity.shareUrl, this.activity.shareQqListener);
    }
}
