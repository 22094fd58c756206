/*
 * Handles the server's answer to a move request. On success it shows a toast and posts a move
 * event on the event bus, which the move screen listens for to close itself. A failure shows the
 * server message or a generic error. Completion, reached directly or after an error, hides the
 * loading indicator the presenter showed.
 */
package com.ixveno.light.netdisk.view.activity.GroupFileListMove;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

class MoveFileObserver extends BaseObserver<BaseBean> {
    final GroupFileListMovePresenter presenter;

    MoveFileObserver(GroupFileListMovePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean defaultBean) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.mvpView.dismissLoading();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        t.printStackTrace();
        // onComplete is invoked here so the loading indicator is also hidden on error.
        onComplete();
        presenter.mvpView.showToast(R.string.err_move_file_list, false);
    }

    @Override
    public void onNext(BaseBean bean) {
        super.onNext(bean);
        if (null != bean && bean.isResult()) {
            presenter.mvpView.showToast(R.string.move_file_list_success, true);
            EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_GROUP_FILE_MOVE));
        } else if (null != bean && !TextUtils.isEmpty(bean.getErrorMsg())) {
            presenter.mvpView.showToast(bean.getErrorMsg(), false);
        } else {
            presenter.mvpView.showToast(R.string.err_move_file_list, false);
        }
    }
}
