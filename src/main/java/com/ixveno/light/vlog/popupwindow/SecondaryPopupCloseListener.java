/*
 * Click listener that calls applyBeauty once per tap on the BeautyPopupWindow fixed at
 * construction.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

/**
 * BeautyPopupWindow 点击监听
 */
final class SecondaryPopupCloseListener implements View.OnClickListener {

    SecondaryPopupCloseListener(BeautyPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.applyBeauty();
    }

    final BeautyPopupWindow popup;
}
