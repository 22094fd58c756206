/*
 * Result callback for removing one apply from the host's apply list. A successful response drops
 * that apply from the fragment's adapter and closes the fragment unless a remaining apply still
 * has its status flag set. An unsuccessful response shows its error message as a toast when there
 * is one. Completion clears the activity's loading, and errors are ignored.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.ApplyListRespBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

class RemoveApplyCallback implements ResultCallback<BaseBean> {
    final LiveRoomPresenter owner;
    /**
     * The apply to remove; indexOf finds it in the adapter, so equals decides which row goes.
     */
    final ApplyListRespBean.ApplyListBean apply;

    RemoveApplyCallback(LiveRoomPresenter owner, ApplyListRespBean.ApplyListBean apply) {
        this.owner = owner;
        this.apply = apply;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        if (baseBean != null && baseBean.isResult()) {
            // A missing fragment or adapter skips both the row removal and the dismiss.
            if (owner.applyListFragment != null && owner.applyListFragment.getLiverApplyAdapter() != null) {
                // indexOf gives -1 when the apply is no longer listed, and the range check then
                // skips the removal.
                int pos = owner.applyListFragment.getLiverApplyAdapter().getData().indexOf(apply);
                if (owner.applyListFragment.getLiverApplyAdapter().getData() != null &&
                        pos >= 0 && pos < owner.applyListFragment.getLiverApplyAdapter().getData().size()) {
                    owner.applyListFragment.getLiverApplyAdapter().remove(pos);
                }

                // keep the list open while any remaining apply still has its status set
                boolean shouldDismiss = true;
                // An empty list leaves shouldDismiss true, so removing the last row closes the
                // fragment. With two rows left, one of them with its status set, the fragment
                // stays open.
                if (owner.applyListFragment.getLiverApplyAdapter().getData() != null && owner.applyListFragment.getLiverApplyAdapter().getData().size() > 0) {
                    for (ApplyListRespBean.ApplyListBean bean : owner.applyListFragment.getLiverApplyAdapter().getData()) {
                        if (bean.isStatus()) {
                            shouldDismiss = false;
                            break;
                        }
                    }
                }

                if (shouldDismiss) {
                    owner.applyListFragment.dismiss();
                }
            }
        } else if (baseBean != null && !com.ixveno.lightlibrary.util.StringUtils.isEmpty(baseBean.getErrorMsg())) {
            // A failed response with an empty error message shows nothing.
            BaseApplication.app.showToast(baseBean.getErrorMsg(), false);
        }
    }

    @Override
    public void onComplete() {
        owner.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable error) {
    }
}
