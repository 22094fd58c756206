/*
 * Turns a pixel distance from the cover screen's thumbnail strip into a time offset and passes it,
 * with the stored scroll time, to VlogCoverActivity.onTimeChange. It shares offsetTime and
 * scrollTime with CoverScrollListener, and each listener updates one half of that pair.
 */
package com.ixveno.light.vlog.activity;

import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CoverScaleListener extends Lambda implements Function1 {
    final VlogCoverActivity activity;

    @Override
    public Object invoke(Object obj) {
        // Unboxes the Number argument and forwards it to the float overload.
        invoke(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float f) {
        VlogCoverActivity vlogCoverActivity = this.activity;
        double d = (double) f;
        NvsMultiThumbnailSequenceView nvsMultiThumbnailSequenceView = (NvsMultiThumbnailSequenceView2) this.activity._$_findCachedViewById(ViewIds.thumbnailSequenceView);
        Intrinsics.checkExpressionValueIsNotNull(nvsMultiThumbnailSequenceView, "thumbnailSequenceView");
        // Pixels divided by pixels per microsecond gives microseconds: at 0.0001, f = -50 gives d
        // = -500000.
        d /= nvsMultiThumbnailSequenceView.getPixelPerMicrosecond();
        // The absolute value keeps offsetTime non-negative, so -500000 is stored as 500000.
        vlogCoverActivity.offsetTime = Math.abs(d);
        vlogCoverActivity = this.activity;
        vlogCoverActivity.onTimeChange(vlogCoverActivity.scrollTime, this.activity.offsetTime);
    }

    CoverScaleListener(VlogCoverActivity vlogCoverActivity) {
        super(1);
        this.activity = vlogCoverActivity;
    }
}
