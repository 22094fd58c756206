/*
 * Reports the result of a group file move. On success it shows a toast and posts
 * EVENT_GROUP_FILE_MOVE, which FileListMoveActivity handles by finishing. A failed result shows
 * the server's message, or a generic move error when there is none. Completion or error dismisses
 * the loading indicator that moveGroupFileList showed.
 */
package com.ixveno.light.netdisk.view.activity.FileListMove;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class MoveGroupFilesObserver extends BaseObserver<BaseBean> {
    final FileListMovePresenter presenter;

    MoveGroupFilesObserver(FileListMovePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean t) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FileListMoveView)presenter.view).dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();
        ((FileListMoveView)presenter.view).dismissLoading();
        ((FileListMoveView)presenter.view).showToast(R.string.err_move_file_list, false);
    }

    @Override
    public void onNext(BaseBean bean) {
        super.onNext(bean);
        if(bean != null && bean.isResult()) {
            ((FileListMoveView)presenter.view).showToast(R.string.move_file_list_success, true);
            // Posted only after a successful result; on failure the picker stays open.
            EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_GROUP_FILE_MOVE));
        }
        else if(bean != null && !TextUtils.isEmpty(bean.getErrorMsg())){
            ((FileListMoveView)presenter.view).showToast(bean.getErrorMsg(), false);
        }
        else {
            ((FileListMoveView)presenter.view).showToast(R.string.err_move_file_list, false);
        }
    }
}
