/*
 * Handles the server reply to a delete request made by the presenter. It reports the outcome
 * through the presenter's view and refreshes the views on success. The loading indicator shown
 * before the request is dismissed in onComplete, which the error path also calls.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class DelFileListSubscriber extends BaseObserver<BaseBean> {

    final MyNetdiskPresenterImpl presenter;

    DelFileListSubscriber(final MyNetdiskPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean t) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        // Calls onComplete here so the loading indicator is hidden on this path too, before the
        // failure toast.
        onComplete();
        presenter.view.showToast(R.string.err_del_file_list, false);
    }

    @Override
    public void onNext(BaseBean t) {
        super.onNext(t);
        // Only a reply with result true counts as success. Otherwise the server's error message is
        // shown if present, or else a generic failure string.
        if (t != null && t.isResult()) {
            presenter.view.showToast(R.string.del_file_list_success, true);
            presenter.view.updateViews();
        } else if (t != null && !TextUtils.isEmpty(t.getErrorMsg())) {
            presenter.view.showToast(t.getErrorMsg(), false);
        } else {
            presenter.view.showToast(R.string.err_del_file_list, false);
        }
    }
}
