/*
 * Receives one page of the paged file-list request and passes it to the view. A successful result
 * goes to getFileListSuccess, which replaces or appends list rows; otherwise a toast shows the
 * server message or a generic query error. stopRefresh runs on both completion and error, so the
 * refresh spinner and the load-more state are reset either way.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileListObserver extends BaseObserver<FileListBean> {
    final GroupBuilderFileListPresenter presenter;

    FileListObserver(GroupBuilderFileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FileListView) presenter.view).stopRefresh();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // onComplete does not follow an error, so stopRefresh is repeated here.
        e.printStackTrace();
        ((FileListView) presenter.view).showToast(R.string.err_query_file_list, false);
        ((FileListView) presenter.view).stopRefresh();
    }

    @Override
    public void onNext(FileListBean fileListBean) {
        super.onNext(fileListBean);
        // A null bean, or a false result with an empty message, ends in the generic query error
        // toast.
        if (fileListBean != null && fileListBean.isResult()) {
            ((FileListView) presenter.view).getFileListSuccess(fileListBean);
        } else if (fileListBean != null && !TextUtils.isEmpty(fileListBean.getErrorMsg())) {
            ((FileListView) presenter.view).showToast(fileListBean.getErrorMsg(), false);
        } else {
            ((FileListView) presenter.view).showToast(R.string.err_query_file_list, false);
        }
    }

    @Override
    public void onSuccess(FileListBean fileListBean) {

    }
}
