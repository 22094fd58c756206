/*
 * Click listener that calls applyBeautyToClips once per tap on the BeautyPopupWindow fixed at
 * construction.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * BeautyPopupWindow 点击监听
 */
final class SecondaryPopupDoneListener implements View.OnClickListener {

    SecondaryPopupDoneListener(BeautyPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.applyBeautyToClips();
    }

    final BeautyPopupWindow popup;
}
