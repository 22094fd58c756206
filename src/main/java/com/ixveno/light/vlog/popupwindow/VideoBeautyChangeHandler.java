/*
 * Kotlin one-argument callback for beauty changes: it applies the new value to the popup's clip
 * through TimelineUtil.setVideoBeauty, then calls the popup's mOnBeautyChanged so the change is
 * announced.
 */
package com.ixveno.light.vlog.popupwindow;

import com.ixveno.light.timeline.util.TimelineUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VideoBeautyChangeHandler extends Lambda implements Function1 {

    public final void invoke(double newBeauty) {
        TimelineUtil.setVideoBeauty(popup.mClipVideo, newBeauty);
        popup.mOnBeautyChanged.invoke();
    }

    VideoBeautyChangeHandler(BeautyPopupWindow popup) {
        super(1);
        this.popup = popup;
    }

    @Override
    public Object invoke(Object newBeauty) {
        // Any Number is accepted and converted to double; other argument types throw
        // ClassCastException.
        this.invoke(((Number)newBeauty).doubleValue());
        return Unit.INSTANCE;
    }

    final BeautyPopupWindow popup;
}
