/*
 * Observer for the delete request issued by GroupDirFileListPresenter.delFileList. On a successful
 * result it toasts success and calls the view's updateViews, which drops the selected rows.
 * Otherwise it toasts the server's message or a generic delete error. The loading dialog is
 * dismissed on completion.
 */
package com.ixveno.light.netdisk.view.activity.GroupDirFileList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class DeleteFileSubscriber extends BaseObserver<BaseBean> {

    final GroupDirFileListPresenter presenter;

    DeleteFileSubscriber(GroupDirFileListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseBean t) {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        e.printStackTrace();

        // onError calls onComplete directly, so the loading dialog shown by delFileList is also
        // dismissed when the request fails.
        onComplete();
        presenter.view.showToast(R.string.err_del_file_list, false);
    }

    @Override
    public void onComplete() {
        super.onComplete();

        presenter.view.dismissLoading();
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);

        // A null bean, or a failed result with an empty message, falls through to the generic
        // delete error.
        if (baseBean != null && baseBean.isResult()) {
            presenter.view.showToast(R.string.del_file_list_success, true);

            presenter.view.updateViews();
        } else if (baseBean != null && !TextUtils.isEmpty(baseBean.getErrorMsg())) {
            presenter.view.showToast(baseBean.getErrorMsg(), false);
        } else {
            presenter.view.showToast(R.string.err_del_file_list, false);
        }
    }
}
