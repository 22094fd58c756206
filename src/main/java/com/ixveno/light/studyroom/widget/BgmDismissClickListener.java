/*
 * Click handler whose onNoDoubleClick callback dismisses the LiverBGMPopupwindow it was built
 * with. It keeps no state besides that popup reference.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class BgmDismissClickListener extends DebouncedClickListener {
    final LiverBGMPopupwindow popup;

    BgmDismissClickListener(LiverBGMPopupwindow popup) {
        this.popup = popup;
    }

    @Override
    public void onNoDoubleClick(View v) {
        popup.dismiss();
    }
}
