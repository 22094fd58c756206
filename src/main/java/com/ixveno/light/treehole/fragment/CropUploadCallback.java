/*
 * Receives the crop result as a path, height, width and flag, and forwards it to the
 * MatisseFragment's upload listener, which it reaches through the click listener and its provider.
 */
package com.ixveno.light.treehole.fragment;

import com.ixveno.light.treehole.widget.IntercomWallListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

 final class CropUploadCallback extends Lambda
            implements Function4 {
    final BottomBarClickListener clickListener;

    /**
     * Generic entry for Kotlin callers: it unboxes the four arguments in order and delegates to
     * the typed invoke.
     */
    public Object invoke(Object path, Object h, Object w, Object flag) {
        this.invoke((String) path, ((Number) h).intValue(), ((Number) w).intValue(), ((Boolean) flag).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String path, int h, int w, boolean flag) {
        // A null path throws here, before any upload starts.
        Intrinsics.checkParameterIsNotNull(path, "path");
        IntercomWallListener uploadCallback =
                this.clickListener.provider.fragment.intercomWallListener;
        if (uploadCallback != null) {
            // Width is passed before height. The flag picks type 2 when true and 1 otherwise, and
            // duration is always 0.
            uploadCallback.upload(path, flag ? 2 : 1, w, h, 0L);
        }

    }

    CropUploadCallback(BottomBarClickListener listener) {
        super(4);
        this.clickListener = listener;
    }
}
