/*
 * Receives the result of a delete request and reports it through the presenter's view, cast to
 * FileListView. A successful result shows a success toast and calls updateViews, which removes the
 * selected files from the list and empties the selection. A failed one shows the server's error
 * message when there is one, else a generic delete error. The loading indicator is hidden on
 * completion and on error.
 */
package com.ixveno.light.netdisk.view.activity.GroupBuilderFileList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class DeleteFileObserver extends BaseObserver<BaseBean> {
    final GroupBuilderFileListPresenter presenter;

    DeleteFileObserver(GroupBuilderFileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FileListView) presenter.view).dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // An RxJava observer gets either onError or onComplete, not both, so the loading indicator
        // is also dismissed here.
        super.onError(e);
        e.printStackTrace();

        ((FileListView) presenter.view).dismissLoading();
        ((FileListView) presenter.view).showToast(R.string.err_del_file_list, false);
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // A null bean, or a false result with an empty error message, falls through to the generic
        // delete error toast.
        super.onNext(baseBean);
        // 删除成功
        if (baseBean != null && baseBean.isResult()) {
            ((FileListView) presenter.view).showToast(R.string.del_file_list_success, true);
            // 更新UI
            ((FileListView) presenter.view).updateViews();
        } else if (baseBean != null && !TextUtils.isEmpty(baseBean.getErrorMsg())) {
            ((FileListView) presenter.view).showToast(baseBean.getErrorMsg(), false);
        } else {
            ((FileListView) presenter.view).showToast(R.string.err_del_file_list, false);
        }
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
