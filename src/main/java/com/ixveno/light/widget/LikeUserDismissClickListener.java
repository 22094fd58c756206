/*
 * Closes the LikeUserListDialog it holds on any click, whichever view fired.
 */
package com.ixveno.light.widget;

import android.view.View;

final class LikeUserDismissClickListener implements View.OnClickListener {
    final LikeUserListDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    LikeUserDismissClickListener(LikeUserListDialog dialog) {
        this.dialog = dialog;
    }
}
