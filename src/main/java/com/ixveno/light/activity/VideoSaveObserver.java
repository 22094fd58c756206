/*
 * Handles the response of a save request started from DescSaveClickListener on the org-edit
 * activity. It dismisses the loading indicator when the stream completes or fails. On a positive
 * result it also hides the keyboard, broadcasts the saved text on the event bus and closes the
 * screen.
 */
package com.ixveno.light.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.KeyboardUtils;

class VideoSaveObserver extends BaseObserver<BaseBean> {
    final DescSaveClickListener controller;
    final String text;

    VideoSaveObserver(DescSaveClickListener DescSaveClickListener, String str) {
        this.controller = DescSaveClickListener;
        this.text = str;
    }

    @Override
    public void onComplete() {
        controller.activity.dismissLoading();
        super.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        controller.activity.dismissLoading();
        // Failures also show a toast before the error is handed to the base observer.
        controller.activity.showToast(R.string.video_save_fail, false);
        super.onError(th);
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);
        // A response whose result is false leaves the screen open and sends no events.
        if (baseBean.isResult()) {
            ModifyOrgActivity orgActivity = controller.activity;
            KeyboardUtils.hideKeyboard(orgActivity, orgActivity.orgEditText, 0);
            // The message carrying the text is posted before the plain 8001 message, and both go
            // out before finish.
            EventBusHelper.post(new EventMessage(8003, this.text));
            EventBusHelper.post(new EventMessage(8001));
            controller.activity.finish();
        }
    }

    /**
     * Empty because the success handling is done in onNext instead.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
    }
}
