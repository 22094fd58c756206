/*
 * Dismisses the owning CoverMaskPopup whenever the view it is attached to is clicked.
 */
package com.ixveno.light.post.popup;

import android.view.View;

final class ClickDismissListener implements View.OnClickListener {
    final CoverMaskPopup popup;

    @Override
    public final void onClick(View view) {
        popup.dismiss();
    }

    ClickDismissListener(CoverMaskPopup popup) {
        this.popup = popup;
    }
}
