/*
 * Click listener that only dismisses the TitlesPopupWindow it was built with, without calling its
 * confirm listener.
 */
package com.ixveno.light.vlog.popupwindow;

import android.view.View;

final class TitlesDismissClickListener implements View.OnClickListener {
    final TitlesPopupWindow window;

    @Override
    public final void onClick(View receiver) {
        this.window.dismiss();
    }

    TitlesDismissClickListener(TitlesPopupWindow titlesPopupWindow) {
        this.window = titlesPopupWindow;
    }
}
