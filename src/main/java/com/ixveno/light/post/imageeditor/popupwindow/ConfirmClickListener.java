/*
 * Click handler for the crop dialog's confirm button: it tells the dialog's crop listener the crop
 * was confirmed, then dismisses the dialog.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final CropPicDialog dialog;

    ConfirmClickListener(CropPicDialog cropPicDialog) {
        this.dialog = cropPicDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getCropClickListener().onCropConfirm();
        this.dialog.dismiss();
    }
}
