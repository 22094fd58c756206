/*
 * Handles debounced clicks on the draft screen. The right banner text passes the current isEdit()
 * value to changeState. The delete button removes every selected draft from the list, the
 * selection and DraftHelper, then refreshes. Back finishes the activity.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.List;

public final class DraftClickListener extends DebouncedClickListener {
    final MineDraftActivity activity;

    DraftClickListener(MineDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, which matches no branch.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.activity_banner_right_tv) {
            this.activity.changeState(this.activity.isEdit());
        } else if (viewId != null && viewId.intValue() == R.id.tv_delete) {
            List drafts = this.activity.getList();
            if (drafts != null) {
                int size = drafts.size();
                // number of items removed so far, to keep the index in step
                int cut = 0;
                // i counts the original positions and i - cut gives the current one. Example: for
                // [A, B*, C*, D], i=1 removes B (cut 1), i=2 reads index 1, now C, and removes it
                // (cut 2), and i=3 reads index 1, which is D.
                for (int i = 0; i < size; i++) {
                    DraftBean deleteItem = (DraftBean) drafts.get(i - cut);
                    if (deleteItem != null && deleteItem.isSelect()) {
                        drafts.remove(deleteItem);
                        List selectList = this.activity.getSelectList();
                        boolean contains = selectList != null ? selectList.contains(deleteItem) : false;
                        if (contains) this.activity.getSelectList().remove(deleteItem);
                        cut++;
                        DraftHelper.INSTANCE.delete(deleteItem);
                    }
                }
            }
            // These steps run even when getList() is null. The empty view is checked against
            // DraftHelper's list rather than the screen's list.
            this.activity.getMAdapter().notifyDataSetChanged();
            this.activity.updateDeleteButton();
            this.activity.checkEmptyView(DraftHelper.INSTANCE.getList());
        } else if (viewId != null && viewId.intValue() == R.id.activity_banner_back_ll) {
            this.activity.finish();
        }
    }
}
