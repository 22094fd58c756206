/*
 * Supplies a fresh CropPicDialog for the editor activity each time invoke runs. As an arity-zero
 * Kotlin Function0, it can be passed to a lazy initializer or called directly.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.light.post.imageeditor.popupwindow.CropPicDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CropDialogProvider extends Lambda<CropPicDialog> implements Function0<CropPicDialog> {

    CropDialogProvider(PictureEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    final PictureEditorActivity activity;

    public final CropPicDialog invoke() {
        return new CropPicDialog(activity, activity);
    }
}
