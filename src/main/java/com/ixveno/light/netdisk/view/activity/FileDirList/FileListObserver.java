/*
 * Reports the outcome of the cursor-paged listing request to the view: successful pages go to the
 * view, and failures are shown as toasts.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 获取文件列表
 */
class FileListObserver extends BaseObserver<FileListBean> {
    /**
     * Handles the group listing. Every success goes to the one-argument getFileListSuccess, which
     * replaces the rows with the first page and appends later ones.
     */
    final FileDirListPresenterImpl presenter;

    FileListObserver(FileDirListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // The refresh spinner is stopped here as well as in onComplete, so a failed request does
        // not leave it spinning.
        super.onError(e);
        e.printStackTrace();

        ((FileDirListView) presenter.view).showToast(R.string.err_query_file_list, false);
        ((FileDirListView) presenter.view).stopRefresh();
    }

    /**
     * Unused; pages are handled in onNext.
     */
    @Override
    public void onSuccess(FileListBean baseBean) {
    }

    @Override
    public void onNext(FileListBean baseBean) {
        super.onNext(baseBean);

        // Only a non-null body with a true result flag counts as a page.
        if (baseBean != null && baseBean.isResult()) {
            ((FileDirListView) presenter.view).getFileListSuccess(baseBean);
        } else {// 服务器返回错误逻辑
            // Uses the server message first. A null body or a blank message falls back to the
            // generic query error.
            if(baseBean != null && !TextUtils.isEmpty(baseBean.getErrorMsg())){
                ((FileDirListView) presenter.view).showToast(baseBean.getErrorMsg(), false);
            } else {
                ((FileDirListView) presenter.view).showToast(R.string.err_query_file_list, false);
            }
        }
    }

    @Override
    public void onComplete() {
        // Ends the refresh or load-more state once the stream completes.
        super.onComplete();

        ((FileDirListView) presenter.view).stopRefresh();
    }
}
