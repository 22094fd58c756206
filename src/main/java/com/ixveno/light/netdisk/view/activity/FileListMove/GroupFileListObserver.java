/*
 * Receives the group folder listing and forwards a successful bean to
 * getFileGroupFolderListSuccess2, which always replaces the rows. A failed bean shows the server's
 * message if there is one, otherwise a generic listing error. Completion and errors both stop the
 * refresh.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.bean.FileListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class GroupFileListObserver extends BaseObserver<FileListBean> {
    final FileListMovePresenter presenter;

    GroupFileListObserver(FileListMovePresenter presenter) {
        this.presenter = presenter;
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
        // A null bean falls through to the generic error toast.
        if(bean != null && bean.isResult()) {
            ((FileListMoveView)presenter.view).getFileGroupFolderListSuccess2(bean);
        }
        else if(bean != null && !TextUtils.isEmpty(bean.getErrorMsg())){
            ((FileListMoveView)presenter.view).showToast(bean.getErrorMsg(), false);
        }
        else {
            ((FileListMoveView)presenter.view).showToast(R.string.err_query_file_folder_list, false);
        }
    }
}
