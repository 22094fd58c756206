/*
 * Confirm-click handler for SortPopup. It closes the popup first, then asks the popup's
 * SortAdapter to commit the sort. Only if that returns true does it report the adapter's minimum
 * and maximum index through the popup's onSortChanged callback.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

import com.ixveno.light.vlog.adapter.SortAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PopupConfirmClickListener implements View.OnClickListener {
    final SortPopup popup;

    @Override
    public final void onClick(View receiver) {
        Function2 onSortChanged;
        this.popup.dismiss();
        SortAdapter adapter = this.popup.adapter;
        // A null adapter, or false from confirmSort, ends the click after the dismiss with no
        // callback.
        if (adapter != null && adapter.confirmSort()) {
            onSortChanged = this.popup.onSortChanged;
            SortAdapter adapter2 = this.popup.adapter;
            if (adapter2 != null) {
                Integer minIndex = adapter2.getMinIndex();
                SortAdapter adapter3 = this.popup.adapter;
                if (adapter3 != null) {
                    onSortChanged.invoke(minIndex, adapter3.getMaxIndex());
                    return;
                }
                // Reached only if the adapter field reads null here after an earlier non-null
                // read; throwNpe raises a NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    PopupConfirmClickListener(SortPopup sortPopup) {
        this.popup = sortPopup;
    }
}
