/*
 * Delivers one page of the file list from the server to the presenter's view. It keeps the
 * requested page number so the view knows which page the results belong to. The refresh indicator
 * is stopped in onComplete, which the error path also calls after its toast.
 */
package com.ixveno.light.netdisk.view.activity.MyNetdist;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileListSubscriber extends BaseObserver<FileListBean> {

    final MyNetdiskPresenterImpl presenter;
    final int page;

    FileListSubscriber(final MyNetdiskPresenterImpl presenter, final int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSuccess(FileListBean t) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.stopRefresh();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        presenter.view.showToast(R.string.err_query_file_list, false);
        onComplete();
    }

    @Override
    public void onNext(FileListBean t) {
        super.onNext(t);
        // Only a reply with result true reaches the view. A failed reply shows the server's
        // message if it has one, or else the generic query error.
        if (t != null && t.isResult()) {
            presenter.view.getFileList(page, t);
        } else if (t != null && !TextUtils.isEmpty(t.getErrorMsg())) {
            presenter.view.showToast(t.getErrorMsg(), false);
        } else {
            presenter.view.showToast(R.string.err_query_file_list, false);
        }
    }
}
