/*
 * Finishes a notice deletion request for one adapter row. On success it hides the loading
 * indicator and removes the row at the position captured at construction. If the adapter's
 * new-notice flag is set and no rows remain, it asks the hosting NoticeActivity to drop its
 * header. On failure it hides loading and shows a toast for error code 0, and hands other codes to
 * BaseObserver.
 */
package com.ixveno.light.adapter.notice;

import android.content.Context;

import com.ixveno.light.activity.todo.NoticeActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class NoticeDeleteCallback extends BaseObserver<BaseBean> {
    NoticeDeleteCallback(NoticeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final NoticeAdapter adapter;
    final int position;

    @Override
    public void onError(int errorCode, String errorMsg) {
        Context ctx = adapter.getContext();
        BaseActivity activity = ctx instanceof BaseActivity ? (BaseActivity) ctx : null;
        // When the adapter's context is not a BaseActivity, the error is dropped entirely,
        // including the inherited handling.
        if (activity != null) {
            activity.dismissLoading();
            if (errorCode == 0) {
                activity.showToast("删除失败", false);
            } else {
                super.onError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public void onSuccess(BaseBean bean) {
        Context ctx = adapter.getContext();
        BaseActivity activity = ctx instanceof BaseActivity ? (BaseActivity) ctx : null;
        if (activity != null) {
            activity.dismissLoading();
        }
        adapter.remove(position);
        if (adapter.getMIsNewNotice() && adapter.getData().size() <= 0) {
            Context context = adapter.getContext();
            NoticeActivity notice = context instanceof NoticeActivity ? (NoticeActivity) context : null;
            if (notice != null) {
                notice.removeHeaderView();
            }
        }
    }
}
