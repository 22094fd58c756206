/*
 * Opens a user's home page when a child view inside a row of the like-user list is clicked.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.adapter.notice.LikeUserAdapter;
import com.ixveno.light.bean.notice.LikeUserBo;

final class LikeUserItemClickListener implements OnItemChildClickListener {
    final LikeUserAdapter adapter;
    final LikeUserListDialog dialog;

    LikeUserItemClickListener(LikeUserAdapter adapter, LikeUserListDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // Only the adapter passed to the callback is checked for data, but the row is read by
        // position from the stored LikeUserAdapter. The user's long id is cast to int before
        // UserHomePageActivity.launch, which receives false as its last argument.
        if (quickAdapter.getData() != null) {
            LikeUserBo user = (LikeUserBo) this.adapter.getData().get(position);
            UserHomePageActivity.launch(dialog.getContext(),
                    (int) (user != null ? Long.valueOf(user.getId()) : null).longValue(), false);
        }
    }
}
