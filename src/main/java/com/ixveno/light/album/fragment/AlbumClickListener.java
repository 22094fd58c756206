/*
 * Reacts to an album being picked in the album list popup. It shows the album's display name in
 * the gallery fragment's title and hands the album to the fragment's onAlbumSelected. It then
 * closes the popup, so choosing an album both switches the gallery and hides the list.
 */
package com.ixveno.light.album.fragment;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.ui.adapter.AlbumRvAdapter;
import com.ixveno.light.matisse.internal.ui.widget.AlbumListPopupWindow;

import kotlin.jvm.internal.Intrinsics;

final class AlbumClickListener implements AlbumRvAdapter.AlbumClickCallback {
    final AlbumListPopupWindow popup;
    final AlbumGalleryFragment fragment;

    AlbumClickListener(AlbumListPopupWindow popup, AlbumGalleryFragment fragment) {
        this.popup = popup;
        this.fragment = fragment;
    }

    @Override
    public final void onAlbumClick(Album it) {
        TextView titleView = (TextView)this.fragment.requireView().findViewById(ViewIds.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
        // The display name is resolved with the fragment's activity field, so that field must be
        // set before an album can be clicked.
        titleView.setText(it.getDisplayName(this.fragment.activity));
        AlbumGalleryFragment galleryFragment = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Selection is passed on before the popup is dismissed, so the fragment already holds the
        // new album when the popup closes.
        galleryFragment.onAlbumSelected(it);
        this.popup.dismiss();
    }
}
