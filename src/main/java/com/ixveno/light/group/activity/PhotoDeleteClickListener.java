/*
 * Child-click handler for the selected-photo grid in TeamMessageSendActivity. Tapping an item's
 * delete icon removes that photo from the adapter, then sets the activity's hasImg flag and calls
 * its onSelectedImg or onDeleteImg hook depending on whether any photos remain.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

final class PhotoDeleteClickListener implements OnItemChildClickListener {
    final TeamMessageSendActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view,
                                       int pos) {
        // Clicks on other child views of the item are ignored.
        if (view.getId() == R.id.iv_delete) {
            activity.getMAdAdapter().remove(pos);
            // Checked after the removal, so deleting the last photo takes the else branch.
            if (activity.getMAdAdapter().getData().size() > 0) {
                this.activity.setHasImg(true);
                activity.getOnSelectedImg().invoke();
            } else {
                this.activity.setHasImg(false);
                activity.getOnDeleteImg().invoke();
            }
        }
    }

    PhotoDeleteClickListener(TeamMessageSendActivity activity) {
        this.activity = activity;
    }
}
