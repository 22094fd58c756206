/*
 * Builds a confirmation popup for the editor activity whose confirm action deletes the current
 * picture. Each invoke call creates a new popup with its own listener.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteDialogProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {

    DeleteDialogProvider(PictureEditorActivity activity) {
        super(0);
        this.activity = activity;
    }

    final PictureEditorActivity activity;

    public final ConfirmPopupWindow invoke() {
        return new ConfirmPopupWindow.ConfirmPopupWindowBuilder(activity)
                .setTitle("删除当前的照片刚才的编辑也会丢失哦")
                .setConfirmListener(new Function0<Unit>() {

                    @Override
                    public Unit invoke() {
                        activity.deletePicture();
                        // Kotlin callers of a Function0<Unit> expect Unit.INSTANCE, so the Java
                        // callback returns it after the deletion instead of null.
                        return Unit.INSTANCE;
                    }
                })
                .build();
    }

}
