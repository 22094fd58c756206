/*
 * Mirrors a toggle's checked state into the TimelineData singleton's save-to-gallery flag. The
 * single INSTANCE keeps no state, and it fetches TimelineData anew on each change.
 */
package com.ixveno.light.vlog.activity;

import android.widget.CompoundButton;

import com.ixveno.light.vlog.dataInfo.TimelineData;
import kotlin.jvm.internal.Intrinsics;

final class GallerySaveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final GallerySaveToggleListener INSTANCE = new GallerySaveToggleListener();

    GallerySaveToggleListener() {
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TimelineData instance = TimelineData.instance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "TimelineData.instance()");
        instance.setSaveToGallery(isChecked);
    }
}
