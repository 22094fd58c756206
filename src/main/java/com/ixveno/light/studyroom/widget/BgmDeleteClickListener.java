/*
 * Click handler whose onNoDoubleClick callback asks the LiverBGMPopupwindow's bgmAdapter to delete
 * music. It keeps no state of its own besides the popup reference.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class BgmDeleteClickListener extends DebouncedClickListener {
    final LiverBGMPopupwindow popup;

    BgmDeleteClickListener(LiverBGMPopupwindow popup) {
        this.popup = popup;
    }

    @Override
    public void onNoDoubleClick(View v) {
        popup.bgmAdapter.deleteMusic();
    }
}
