/*
 * Receives one page of a group folder listing and relays it to the activity. A successful result
 * goes to getFileFolderListSuccess, and a failure becomes a toast with the server message or a
 * generic one. Completion stops the refresh and load-more spinners.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileListObserver extends BaseObserver<FileListBean> {
    final GroupFileListMovePresenter presenter;

    FileListObserver(GroupFileListMovePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FileListBean bean) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.mvpView.stopRefresh();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        t.printStackTrace();
        presenter.mvpView.showToast(R.string.err_query_file_folder_list, false);

        // onComplete is invoked here so that an error also stops the spinners, as a normal
        // completion would.
        onComplete();
    }

    @Override
    public void onNext(FileListBean bean) {
        super.onNext(bean);
        if (null != bean && bean.isResult()) {
            presenter.mvpView.getFileFolderListSuccess(bean);
        } else if (null != bean && !TextUtils.isEmpty(bean.getErrorMsg())) {
            presenter.mvpView.showToast(bean.getErrorMsg(), false);
        } else {
            presenter.mvpView.showToast(R.string.err_query_file_folder_list, false);
        }
    }
}
