/*
 * Handles a list request whose reply decides between the upload tip and the upload page: a
 * successful reply goes to getFileListFinish, and any other reply shows a generic data error.
 * Loading is dismissed on every reply and on error, and stopRefresh ends the refresh spinner on
 * completion.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class RefreshFileListObserver extends BaseObserver<FileListBean> {
    final GroupBuilderFileListPresenter presenter;

    RefreshFileListObserver(GroupBuilderFileListPresenter presenter) {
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
        e.printStackTrace();
        ((FileListView) presenter.view).dismissLoading();
        ((FileListView) presenter.view).showToast(R.string.err_query_file_list, false);
        // No completion follows an error, so onComplete is called directly to run stopRefresh.
        onComplete();
    }

    @Override
    public void onNext(FileListBean fileListBean) {
        super.onNext(fileListBean);
        ((FileListView) presenter.view).dismissLoading();
        // Unlike FileListObserver, this path never shows the server's error message, only the
        // generic one.
        if (fileListBean != null && fileListBean.isResult()) {
            ((FileListView) presenter.view).getFileListFinish(fileListBean);
        } else {
            ((FileListView) presenter.view).showToast(R.string.err_get_data, false);
        }
    }

    @Override
    public void onSuccess(FileListBean fileListBean) {

    }
}
