/*
 * NoDoubleClickListener subclass whose onNoDoubleClick hook asks the TransitionPopupWindow it was
 * built with to open the media album, passing 1.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class PopupStepClickListener extends NoDoubleClickListener {
    final TransitionPopupWindow window;

    @Override
    public void onNoDoubleClick(View view) {
        this.window.openMediaAlbum(1);
    }

    PopupStepClickListener(TransitionPopupWindow transitionPopupWindow) {
        this.window = transitionPopupWindow;
    }
}
