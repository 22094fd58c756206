/*
 * Each invoke calls the fragment's initAlbumPop and returns the album list popup it builds. This
 * lets the fragment put off building the popup until the function is actually run.
 */
package com.ixveno.light.album.fragment;

import com.ixveno.light.matisse.internal.ui.widget.AlbumListPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumWidgetProvider extends Lambda<AlbumListPopupWindow> implements Function0<AlbumListPopupWindow> {
    final AlbumGalleryFragment fragment;

    @Override
    public final AlbumListPopupWindow invoke() {
        return this.fragment.initAlbumPop();
    }

    AlbumWidgetProvider(AlbumGalleryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
