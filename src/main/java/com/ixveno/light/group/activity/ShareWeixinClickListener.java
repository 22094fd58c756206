/*
 * Tap handler on the share dialog of TargetRecordListActivity. It closes the dialog, then shares
 * the activity's stored image URL, title, content and link as a web page through
 * ShareHelper.shareWeb2Weixin using the activity's wxApi.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixveno.light.share.ShareHelper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

//微信分享
class ShareWeixinClickListener extends NoDoubleClickListener {
    final TargetRecordListActivity activity;
    final AlertDialog dialog;

    ShareWeixinClickListener(TargetRecordListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onNoDoubleClick(View view) {
        dialog.dismiss();
        ShareHelper.shareWeb2Weixin(BaseApplication.app, activity, activity.shareImageUrl, activity.shareTitle, activity.shareContent, activity.shareUrl, activity.wxApi, 0, "");
    }
}
