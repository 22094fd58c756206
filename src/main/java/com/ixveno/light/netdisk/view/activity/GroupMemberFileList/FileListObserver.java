/*
 * Receives the group file list response for GroupFileListPresenterImpl and routes it to the
 * presenter's view. Each outcome ends with stopRefresh: success and failure responses reach it
 * through onComplete, and thrown errors reach it through onError.
 */
package com.ixveno.light.netdisk.view.activity.GroupMemberFileList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileListObserver extends BaseObserver<FileListBean> {
    final GroupFileListPresenterImpl presenter;

    FileListObserver(GroupFileListPresenterImpl groupFileListPresenterImpl) {
        this.presenter = groupFileListPresenterImpl;
    }

    @Override
    public void onSuccess(FileListBean fileListBean) {
    }

    @Override
    public void onNext(FileListBean fileListBean) {
        super.onNext(fileListBean);
        // Checked in this order: a successful result goes to the view, then any server message is
        // shown as a toast, and a null bean or a failure with an empty message falls back to the
        // generic query-failed text.
        if (fileListBean != null && fileListBean.isResult()) {
            presenter.mvpView.getFileListSuccess(fileListBean);
        } else if (fileListBean != null && !TextUtils.isEmpty(fileListBean.getErrorMsg())) {
            presenter.mvpView.showToast(fileListBean.getErrorMsg(), false);
        } else {
            presenter.mvpView.showToast(R.string.err_query_file_list, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        presenter.mvpView.showToast(R.string.err_query_file_list, false);
        // RxJava delivers either onError or onComplete, never both, so the spinner and load-more
        // state must be reset here as well.
        presenter.mvpView.stopRefresh();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.mvpView.stopRefresh();
    }
}
