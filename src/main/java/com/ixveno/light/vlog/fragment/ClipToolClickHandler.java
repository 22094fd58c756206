/*
 * Routes a tap on a clip-tool view to the matching ClipFragment operation by comparing the view's
 * tag with string resource ids. Playback on the NvsStreamingContext instance is stopped before any
 * dispatch.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipToolClickHandler extends Lambda implements Function1 {
    final ClipFragment fragment;

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        // The stop happens before the tag is checked, so even a view with a null or unknown tag
        // halts playback.
        NvsStreamingContext.getInstance().stop();
        // Tags must be Integer resource ids for a match. areEqual uses equals, so a tag holding
        // the resource's text, or any other type, matches nothing.
        Object tag = view.getTag();
        if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_filter))) {
            this.fragment.filter();
        } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_beauty))) {
            this.fragment.beauty();
        } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_trim))) {
            // The trim tag calls the no-argument clip(), not the four-argument clip that
            // ClipRangeChangeAction forwards to.
            this.fragment.clip();
        } else {
            // Split, delete, copy, rotate, sort, speed, mute and unmute are checked in this order,
            // and the first equal id wins.
            if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_split))) {
                this.fragment.spilt();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_delete))) {
                this.fragment.delete();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_copy))) {
                this.fragment.copy();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_rotate))) {
                this.fragment.rotate();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_sort))) {
                this.fragment.sort();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_speed))) {
                this.fragment.speed();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_mute))) {
                this.fragment.mute();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_unmute))) {
                // A tag matching no id falls through with no operation, after playback has already
                // been stopped.
                this.fragment.unmute();
            }
        }
    }

    ClipToolClickHandler(ClipFragment videoClipFragment) {
        super(1);
        this.fragment = videoClipFragment;
    }
}
