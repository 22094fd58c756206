/*
 * Receives the result of the delete request started by FileDirListPresenterImpl.delFileList and
 * reports it on the view. The loading dialog shown before the request is dismissed in onComplete.
 */
package com.ixveno.light.netdisk.view.activity.FileDirList;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

/**
 * 删除文件列表
 */
class DeleteFileObserver extends BaseObserver<BaseBean> {
    final FileDirListPresenterImpl presenter;

    DeleteFileObserver(FileDirListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        e.printStackTrace();

        this.onComplete();//删除失败后，关闭加载框

        ((FileDirListView) presenter.view).showToast(R.string.err_del_file_list, false);
    }

    /**
     * Unused; results are handled in onNext.
     */
    @Override
    public void onSuccess(BaseBean baseBean) {
    }

    @Override
    public void onNext(BaseBean baseBean) {
        super.onNext(baseBean);

        // A confirmed success drops the deleted rows and the selection through updateViews.
        if (baseBean != null && baseBean.isResult()) {
            ((FileDirListView) presenter.view).showToast(R.string.del_file_list_success, true);
            ((FileDirListView) presenter.view).updateViews();
        } else {// 服务器返回错误逻辑
            // Prefers the server's message. A null body or a blank message falls back to the
            // generic delete error.
            if(baseBean != null && !TextUtils.isEmpty(baseBean.getErrorMsg())){
                ((FileDirListView) presenter.view).showToast(baseBean.getErrorMsg(), false);
            } else {
                ((FileDirListView) presenter.view).showToast(R.string.err_del_file_list, false);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();

        ((FileDirListView) presenter.view).dismissLoading();
    }
}
