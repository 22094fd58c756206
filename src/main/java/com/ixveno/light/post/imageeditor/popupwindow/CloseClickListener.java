/*
 * Click handler for the crop dialog's close button: it tells the dialog's crop listener the crop
 * was cancelled, then dismisses the dialog.
 */
package com.ixveno.light.post.imageeditor.popupwindow;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final CropPicDialog dialog;

    CloseClickListener(CropPicDialog cropPicDialog) {
        this.dialog = cropPicDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getCropClickListener().onCropCancel();
        this.dialog.dismiss();
    }
}
