/*
 * Reports the outcome of a listing paged by last file id to the view. It passes back the id the
 * request started from, so the view can replace or append rows.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 个人文件列表分页
 */
class FileListPageObserver extends BaseObserver<FileListBean> {
    final FileDirListPresenterImpl presenter;
    /**
     * Holds the lastFileId the request was made with, not a page number; 0 marks a first page.
     */
    final int pageIndex;

    FileListPageObserver(FileDirListPresenterImpl presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onError(Throwable e) {
        // Shows an error toast and calls stopRefresh, so a failed page load leaves no spinner
        // running.
        super.onError(e);
        e.printStackTrace();

        ((FileDirListView) presenter.view).showToast(R.string.err_query_file_list, false);
        ((FileDirListView) presenter.view).stopRefresh();
    }

    @Override
    public void onSuccess(FileListBean baseBean) {
    }

    @Override
    public void onNext(FileListBean baseBean) {
        super.onNext(baseBean);

        // A null body or a false result flag goes to the error branch.
        if (baseBean != null && baseBean.isResult()) {
            ((FileDirListView) presenter.view).getFileListSuccess(baseBean, pageIndex);
        } else {// 服务器返回错误逻辑
            // Falls back to the generic query error when the server gives no message.
            if(baseBean != null && !TextUtils.isEmpty(baseBean.getErrorMsg())){
                ((FileDirListView) presenter.view).showToast(baseBean.getErrorMsg(), false);
            } else {
                ((FileDirListView) presenter.view).showToast(R.string.err_query_file_list, false);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();

        ((FileDirListView) presenter.view).stopRefresh();
    }
}
