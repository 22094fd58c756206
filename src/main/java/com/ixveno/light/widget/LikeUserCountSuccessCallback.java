/*
 * Fills LikeUserListDialog when its like-user request succeeds. The list goes into the dialog's
 * user adapter, and the count label shows the total, then a fixed suffix, then the dialog's type
 * text; for example, a count of 12 is written as "12" followed by that suffix and the type.
 */
package com.ixveno.light.widget;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.notice.LikeUserBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.http.BaseObserver;

public final class LikeUserCountSuccessCallback extends BaseObserver<LikeUserBean> {
    final LikeUserListDialog dialog;

    LikeUserCountSuccessCallback(LikeUserListDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(LikeUserBean t) {
        BaseAdapter userAdapter = this.dialog.getMUserAdapter();
        // When the dialog has no adapter yet, the whole response is dropped, including the count
        // label.
        if (userAdapter != null) {
            userAdapter.setNewData(t.getList());
            TextView tvLikeCount = (TextView) this.dialog.findViewById(ViewIds.tv_count_like);
            tvLikeCount.setText(t.getCount() + "人" + this.dialog.getTypeStr());
        }
    }
}
