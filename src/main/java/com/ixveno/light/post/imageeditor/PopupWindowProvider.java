/*
 * Creates a new MarkerPopupWindow for a picture-edit fragment on each invoke. It uses the
 * fragment's context and marker click listener, so popup clicks go back to the fragment.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.light.post.imageeditor.popupwindow.MarkerPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PopupWindowProvider extends Lambda<MarkerPopupWindow> implements Function0<MarkerPopupWindow> {

    PopupWindowProvider(PictureEditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final PictureEditFragment fragment;
    public final MarkerPopupWindow invoke() {
        return new MarkerPopupWindow(fragment.getCtx(), fragment.markerClickListener);
    }
}
