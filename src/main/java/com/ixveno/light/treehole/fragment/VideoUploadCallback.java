package com.ixveno.light.treehole.fragment;

import com.ixveno.light.treehole.widget.IntercomWallListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

 /**
  * Forwards a compiled video to the wall upload listener. Nothing happens when no listener is set.
  */
 final class VideoUploadCallback extends Lambda
            implements Function4 {
    final BottomBarClickListener clickListener;

    public Object invoke(Object path, Object h, Object w, Object duration) {
        this.invoke((String) path, ((Number) h).intValue(), ((Number) w).intValue(), ((Number) duration).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String path, int h, int w, long duration) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        IntercomWallListener uploadCallback =
                this.clickListener.provider.fragment.intercomWallListener;
        if (uploadCallback != null) {
            // Always sends type 3 with the real duration. Width comes before height (compileVideo
            // hands them on in that order as h and w), the same order as CropUploadCallback.
            uploadCallback.upload(path, 3, h, w, duration);
        }

    }

    VideoUploadCallback(BottomBarClickListener listener) {
        super(4);
        this.clickListener = listener;
    }
}
