/*
 * Handles taps on the marker popup's reverse and delete buttons through NoDoubleClickListener's
 * onNoDoubleClick. The popup is dismissed before the matching callback runs. Any other view id, or
 * a null view, does nothing.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class MarkerNoDoubleClickListener extends NoDoubleClickListener {
    final MarkerPopupWindow.MarkerClickListener clickListener;
    final MarkerPopupWindow markerPopupWindow;

    MarkerNoDoubleClickListener(MarkerPopupWindow markerPopupWindow, MarkerPopupWindow.MarkerClickListener markerClickListener) {
        this.markerPopupWindow = markerPopupWindow;
        this.clickListener = markerClickListener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // v may be null, so the id is boxed and null-checked before it is compared.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.tv_reverse) {
            this.markerPopupWindow.dismiss();
            this.clickListener.onReverse();
        } else if (viewId != null && viewId.intValue() == R.id.tv_delete) {
            this.markerPopupWindow.dismiss();
            this.clickListener.onDelete();
        }
    }
}
