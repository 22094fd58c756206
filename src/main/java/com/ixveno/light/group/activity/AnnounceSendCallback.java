/*
 * Receives the result of sending a team announcement and drives TeamAnnounceSendActivity from it.
 * On success it shows a success toast and closes the screen. On failure it shows a failure toast
 * and clears the loading indicator.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class AnnounceSendCallback extends BaseObserver<BaseBean> {
    final TeamAnnounceSendActivity activity;

    AnnounceSendCallback(TeamAnnounceSendActivity teamAnnounceSendActivity) {
        this.activity = teamAnnounceSendActivity;
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onError(int errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        this.activity.showToast("发布失败", false);
        // The error path calls onComplete itself, so the loading indicator is dismissed even when
        // the send fails.
        onComplete();
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onSuccess(BaseBean data) {
        this.activity.showToast("发布成功", true);
        this.activity.finish();
    }
}
