/*
 * Reports the outcome of a create-folder request to the view. Success shows a toast and, when the
 * reply carries the new folder's info, inserts it at the top of the list through mkdirSuccess.
 * Failure shows the server message if there is one, else a generic creation error. Loading is
 * dismissed on completion, and onError calls onComplete itself to do the same.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileMkDirBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class MkdirObserver extends BaseObserver<FileMkDirBean> {
    final GroupBuilderFileListPresenter presenter;

    MkdirObserver(GroupBuilderFileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FileListView) presenter.view).dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        // RxJava sends no completion after an error, so onComplete is called directly to dismiss
        // the loading indicator.
        onComplete();
        ((FileListView) presenter.view).showToast(R.string.error_file_dir_make_fail, false);
    }

    @Override
    public void onNext(FileMkDirBean fileDirBean) {
        super.onNext(fileDirBean);
        // 新建成功，
        if (fileDirBean != null && fileDirBean.isResult()) {
            ((FileListView) presenter.view).showToast(R.string.file_dir_make_success, true);
            // A success without dir info still shows the toast but leaves the list unchanged.
            if (fileDirBean.getDirInfo() != null) {
                ((FileListView) presenter.view).mkdirSuccess(fileDirBean);
            }
        } else if (fileDirBean != null && !TextUtils.isEmpty(fileDirBean.getErrorMsg())) {
            ((FileListView) presenter.view).showToast(fileDirBean.getErrorMsg(), false);
        } else {
            ((FileListView) presenter.view).showToast(R.string.error_file_dir_make_fail, false);
        }
    }

    @Override
    public void onSuccess(FileMkDirBean fileDirBean) {

    }
}
