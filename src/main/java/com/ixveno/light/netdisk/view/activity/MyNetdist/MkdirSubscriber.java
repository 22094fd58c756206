/*
 * Handles the server reply to a create-folder request from the presenter. It reports success or
 * failure as a toast, hands a returned folder record to the view, and hides the loading indicator
 * in onComplete.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class MkdirSubscriber extends BaseObserver<FileMkDirBean> {

    final MyNetdiskPresenterImpl presenter;

    MkdirSubscriber(final MyNetdiskPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FileMkDirBean t) {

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
        // Like the other subscribers, this error path calls onComplete.
        onComplete();
        // The generic failure toast comes after the loading indicator is hidden.
        presenter.view.showToast(R.string.error_file_dir_make_fail, false);
    }

    @Override
    public void onNext(FileMkDirBean t) {
        super.onNext(t);
        if (t != null && t.isResult()) {
            presenter.view.showToast(R.string.file_dir_make_success, true);
            // A successful reply without dir info still shows the success toast but does not call
            // the view's mkdir.
            if(t.getDirInfo() != null)
                presenter.view.mkdir(t);
        } else if (t != null && !TextUtils.isEmpty(t.getErrorMsg())) {
            // Server-supplied error text takes priority over the generic failure string.
            presenter.view.showToast(t.getErrorMsg(), false);
        } else {
            presenter.view.showToast(R.string.error_file_dir_make_fail, false);
        }
    }
}
