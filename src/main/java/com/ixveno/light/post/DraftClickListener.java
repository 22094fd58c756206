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
        // A null view matches no branch, so the click does nothing.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.activity_banner_right_tv) {
            // Passes the current edit flag; changeState decides the new state.
            this.activity.changeState(this.activity.isEdit());
        } else if (valueOf != null && valueOf.intValue() == R.id.tv_delete) {
            List it = this.activity.getList();
            if (it != null) {
                int size = it.size();
                // number of items removed so far, to keep the index in step
                int cut = 0;
                // Loops over the original size. Each removal shifts later items down, so i - cut
                // points at the next unvisited item. Example: after removing item 0, old item 1
                // sits at index 0 when i is 1 and cut is 1.
                for (int i = 0; i < size; i++) {
                    DraftBean deleteItem = (DraftBean) it.get(i - cut);
                    if (deleteItem != null && deleteItem.isSelect()) {
                        it.remove(deleteItem);
                        List it2 = this.activity.getSelectList();
                        boolean contains = it2 != null ? it2.contains(deleteItem) : false;
                        if (contains) this.activity.getSelectList().remove(deleteItem);
                        cut++;
                        DraftHelper.INSTANCE.delete(deleteItem);
                    }
                }
            }
            this.activity.getMAdapter().notifyDataSetChanged();
            this.activity.updateDeleteButton();
            // The empty view follows DraftHelper's stored list, not the activity's list.
            this.activity.checkEmptyView(DraftHelper.INSTANCE.getList());
        } else if (valueOf != null && valueOf.intValue() == R.id.activity_banner_back_ll) {
            this.activity.finish();
        }
    }
}
