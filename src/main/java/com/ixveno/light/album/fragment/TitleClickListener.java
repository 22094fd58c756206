/*
 * Toggles the album popup from the gallery fragment's title. A click while the popup is showing
 * dismisses it; otherwise it shows the popup at the stored anchor view and marks the title
 * selected.
 */
package com.ixveno.light.album.fragment;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class TitleClickListener implements View.OnClickListener {
    final AlbumGalleryFragment fragment;
    final View anchorView;

    @Override
    public final void onClick(View it) {
        if (this.fragment.getMAlbumPop().isShowing()) {
            // The title's selected state is not cleared in this branch; resetting it on dismiss is
            // left to a dismiss listener such as PopupDismissListener.
            this.fragment.getMAlbumPop().dismiss();
        } else {
            this.fragment.getMAlbumPop().show(this.anchorView);
            TextView titleView = (TextView)this.fragment.requireView().findViewById(ViewIds.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
            titleView.setSelected(true);
        }

    }

    TitleClickListener(AlbumGalleryFragment fragment, View anchor) {
        this.fragment = fragment;
        this.anchorView = anchor;
    }
}
