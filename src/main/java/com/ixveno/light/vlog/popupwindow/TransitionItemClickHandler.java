/*
 * Handles taps on the transition list: a tapped item is written straight into the timeline at slot
 * index - 1 and previewed, while a repeat tap on the selected item only replays the preview. The
 * tapped item is also kept in pendingItem for confirmSelection.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.adapter.TransitionAdapter;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.light.vlog.dataInfo.TransitionInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * TransitionPopupWindow Item 点击监听
 */
public final class TransitionItemClickHandler implements TransitionAdapter.TransitionItemClickListener {

    TransitionItemClickHandler(TransitionPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onSameItemClick() {
        // Slot index - 1 lies between clips index - 1 and index, so previewTransition plays across
        // that cut.
        popup.previewTransition(popup.index - 1);
    }

    @Override
    public void onItemClick(FilterItem filterItem, int pos) {
        Intrinsics.checkParameterIsNotNull(filterItem, "filterItem");
        popup.pendingItem = filterItem;
        TransitionInfo transitionInfo = new TransitionInfo();
        // List position 0 is written as builtin mode with a null id, the same form applyTransition
        // uses for an item with no transition.
        if (pos == 0) {
            transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN);
            transitionInfo.setTransitionId((String) null);
        } else {
            int filterMode = filterItem.getFilterMode();
            if (filterMode == FilterItem.FILTERMODE_BUILTIN) {
                String filterId = filterItem.getFilterId();
                transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN);
                transitionInfo.setTransitionId(filterId);
            } else if (filterMode == FilterItem.FILTERMODE_BUNDLE) {
                String packageId = filterItem.getPackageId();
                transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_PACKAGE);
                transitionInfo.setTransitionId(packageId);
            } else {
                String packageId = filterItem.getPackageId();
                transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_PACKAGE);
                transitionInfo.setTransitionId(packageId);
            }
        }
        TimelineUtil.setTransition2Timeline(popup.timeline, transitionInfo, popup.index - 1);
        popup.previewTransition(popup.index - 1);
    }

    @Override
    public void onResetTransition(FilterItem filterItem) {
        // Only checks the argument; a reset tap changes nothing here.
        Intrinsics.checkParameterIsNotNull(filterItem, "filterItem");
    }

    final TransitionPopupWindow popup;
}
