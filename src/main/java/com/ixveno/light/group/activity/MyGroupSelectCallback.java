/*
 * Loads pages of the user's groups into TeamSelectActivity's adapter, using mTailID as the paging
 * cursor. A zero cursor means the first page, which replaces the adapter data; any other value
 * appends the page. Load-more is marked ended or complete from is_end. The cursor then becomes the
 * id of the last group now held by the adapter.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.bean.MyGroupBean;
import com.ixveno.lightlibrary.bean.group.GroupData;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MyGroupSelectCallback extends BaseObserver<MyGroupBean> {
    final TeamSelectActivity activity;

    MyGroupSelectCallback(TeamSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        super.onError(code, errorMsg);
        activity.dismissLoading();
        // A failure leaves mTailID unchanged, so the next load asks for the same page again.
        activity.getMAdapter().loadMoreFail();
    }

    @Override
    public void onSuccess(MyGroupBean myGroupBean) {
        Intrinsics.checkParameterIsNotNull(myGroupBean, "myGroupBean");
        activity.dismissLoading();
        if (activity.mTailID == 0) {
            activity.getMAdapter().setNewData(myGroupBean.getList());
        } else {
            activity.getMAdapter().addData(myGroupBean.getList());
        }

        if (myGroupBean.is_end()) {
            activity.getMAdapter().loadMoreEnd(true);
        } else {
            activity.getMAdapter().loadMoreComplete();
        }
        if (!activity.getMAdapter().getData().isEmpty()) {
            // Example: after groups with ids 5, 9 and 12 are shown, the cursor becomes 12; an
            // empty adapter keeps the previous cursor.
            activity.mTailID = ((GroupData)activity.getMAdapter().getData().get(activity.getMAdapter().getData().size() - 1)).getGroupInfo().getId();
        }
    }

}
