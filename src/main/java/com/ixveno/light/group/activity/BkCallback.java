/*
 * Network observer for the bk create request sent from the target record list. On success it
 * copies the response's description, web URL, image URL and title into the activity's share
 * fields. On completion it opens the share dialog, which reads those fields. An error only shows a
 * failure toast and leaves the share fields unchanged.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.bean.BKBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class BkCallback extends BaseObserver<BKBean> {
    final TargetRecordBkListener parent;

    BkCallback(TargetRecordBkListener targetRecordBkListener) {
        this.parent = targetRecordBkListener;
    }

    @Override
    public void onSuccess(BKBean bKBean) {
        this.parent.activity.shareContent = bKBean.getDesc();
        this.parent.activity.shareUrl = bKBean.getWebUrl();
        this.parent.activity.shareImageUrl = bKBean.getImageUrl();
        this.parent.activity.shareTitle = bKBean.getTitle();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.parent.activity.showShareDialog();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.parent.activity.showToast("补卡失败", false);
    }
}
