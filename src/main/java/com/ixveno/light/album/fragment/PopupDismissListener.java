/*
 * When the album popup is dismissed, clears the selected state of the gallery fragment's title.
 * This undoes the selected state that TitleClickListener sets when the popup is shown, so the
 * title's look follows whether the list is open.
 */
package com.ixveno.light.album.fragment;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AlbumGalleryFragment fragment;

    @Override
    public final void onDismiss() {
        TextView titleView = (TextView)this.fragment.requireView().findViewById(ViewIds.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
        titleView.setSelected(false);
    }

    PopupDismissListener(AlbumGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
