/*
 * Receives one personal-folder page and forwards it to the activity with the cursor id it was
 * requested with. A successful bean goes to getFileGroupFolderListSuccess. A failed bean shows the
 * server's message, or a generic listing error when there is none. Completion and errors both stop
 * the refresh.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class FileListObserver extends BaseObserver<FileListBean> {
    final FileListMovePresenter presenter;
    final int position;

    FileListObserver(FileListMovePresenter presenter, int dirId) {
        this.presenter = presenter;
        // The requested cursor id doubles as the position: 0 marks the first page, so the activity
        // replaces rows instead of appending them.
        position = dirId;
    }

    @Override
    public void onSuccess(FileListBean t) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FileListMoveView)presenter.view).stopRefresh();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        ((FileListMoveView)presenter.view).showToast(R.string.err_query_file_folder_list, false);
        ((FileListMoveView)presenter.view).stopRefresh();
    }

    @Override
    public void onNext(FileListBean bean) {
        super.onNext(bean);
        if(bean != null && bean.isResult()) {
            ((FileListMoveView)presenter.view).getFileGroupFolderListSuccess(position, bean);
        }
        else if(bean != null && !TextUtils.isEmpty(bean.getErrorMsg())){
            ((FileListMoveView)presenter.view).showToast(bean.getErrorMsg(), false);
        }
        else {
            ((FileListMoveView)presenter.view).showToast(R.string.err_query_file_folder_list, false);
        }
    }
}
