package com.ixveno.light.post.imageeditor;

import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitlesPopupProvider extends Lambda<TitlesPopupWindow> implements Function0<TitlesPopupWindow> {

    TitlesPopupProvider(PictureEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final PictureEditFragment fragment;
    /**
     * Builds a new popup on each call, using the fragment's activity and passing the fragment
     * itself.
     */
    public final TitlesPopupWindow invoke() {
        return new TitlesPopupWindow(fragment.requireActivity(), fragment);
    }
}
