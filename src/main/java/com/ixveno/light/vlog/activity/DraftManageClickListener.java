/*
 * Handles the draft manager's buttons with double-click suppression, dispatching on the clicked
 * view's id: close, select all, copy and delete. A null view or an unknown id does nothing.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import kotlin.jvm.internal.Intrinsics;

public final class DraftManageClickListener extends NoDoubleClickListener {
    final DraftManageActivity activity;

    DraftManageClickListener(DraftManageActivity draftManageActivity) {
        this.activity = draftManageActivity;
    }

    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The nested checks form an id-based dispatch, and each matching branch returns right
        // after its work. A null view fails every check and ends without action.
        if (viewId == null || viewId.intValue() != R.id.iv_close) {
            if (viewId == null || viewId.intValue() != R.id.tv_select_all) {
                if (viewId == null || viewId.intValue() != R.id.tv_copy) {
                    if (viewId != null && viewId.intValue() == R.id.tv_delete) {
                        // Each selected position is looked up in the adapter before refreshDrafts
                        // runs, so the positions still index the list they were chosen from. A
                        // null item makes Intrinsics.throwNpe throw a NullPointerException, and
                        // that stops the loop partway through.
                        for (Number intValue : this.activity.getMAdapter().getSelectPositions()) {
                            int intValue2 = intValue.intValue();
                            DraftHelper instance = DraftHelper.INSTANCE;
                            Object item = this.activity.getMAdapter().getItem(intValue2);
                            if (item == null) {
                                Intrinsics.throwNpe();
                            }
                            instance.delete((DraftBean) item);
                        }
                        // Selections are cleared before the reload so that no stale position
                        // survives into the new list. refreshSelectState then runs against the
                        // empty selection.
                        this.activity.getMAdapter().getSelectPositions().clear();
                        this.activity.refreshDrafts();
                        this.activity.refreshSelectState();
                    }
                    return;
                }
                DraftHelper instance2 = DraftHelper.INSTANCE;
                // Only the first selected position is copied, so at least one must be selected.
                // Extra selections are dropped by the clear that follows.
                Object item2 = this.activity.getMAdapter().getItem(((Number) this.activity.getMAdapter().getSelectPositions().get(0)).intValue());
                if (item2 == null) {
                    Intrinsics.throwNpe();
                }
                instance2.copy((DraftBean) item2);
                this.activity.getMAdapter().getSelectPositions().clear();
                this.activity.refreshDrafts();
                this.activity.refreshSelectState();
                return;
            }
            this.activity.getMAdapter().checkAll();
            this.activity.refreshSelectState();
            return;
        }
        this.activity.finish();
    }
}
