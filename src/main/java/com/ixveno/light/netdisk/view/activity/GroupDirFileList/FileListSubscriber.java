/*
 * Observer for one page of a group folder's file list. A successful result goes to the view's
 * getGroupFileListSuccess, which handles paging and display. Otherwise the server message or a
 * generic query error is toasted. onComplete stops the refresh and load-more indicators, and
 * onError calls it too.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileListSubscriber extends BaseObserver<FileListBean> {

    final GroupDirFileListPresenter presenter;

    FileListSubscriber(GroupDirFileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FileListBean t) {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        e.printStackTrace();

        presenter.view.showToast(R.string.err_query_file_list, false);
        // Called explicitly so the refresh spinner and load-more state are reset after a failure
        // as well.
        onComplete();
    }

    @Override
    public void onComplete() {
        super.onComplete();

        presenter.view.stopRefresh();
    }

    @Override
    public void onNext(FileListBean baseBean) {
        super.onNext(baseBean);

        if (baseBean != null && baseBean.isResult()) {
            presenter.view.getGroupFileListSuccess(baseBean);
        } else if (baseBean != null && !TextUtils.isEmpty(baseBean.getErrorMsg())) {
            presenter.view.showToast(baseBean.getErrorMsg(), false);
        } else {
            presenter.view.showToast(R.string.err_query_file_list, false);
        }
    }
}
