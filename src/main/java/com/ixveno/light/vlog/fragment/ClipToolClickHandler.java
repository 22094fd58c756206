package com.ixveno.light.vlog.fragment;

import android.view.View;

import com.meicam.sdk.NvsStreamingContext;
import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipToolClickHandler extends Lambda implements Function1 {
    final ClipFragment this$0;

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on the view's tag, which must be the Integer string resource id of a tool.
     */
    public final void invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        // Playback stops before any tool runs, even when the tag matches none.
        NvsStreamingContext.getInstance().stop();
        Object tag = view.getTag();
        if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_filter))) {
            this.this$0.filter();
        } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_beauty))) {
            this.this$0.beauty();
        } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_trim))) {
            this.this$0.clip();
        } else {
            ClipFragment clipFragment;
            if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_split))) {
                clipFragment = this.this$0;
                clipFragment.spilt();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_delete))) {
                clipFragment = this.this$0;
                clipFragment.delete();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_copy))) {
                clipFragment = this.this$0;
                clipFragment.copy();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_rotate))) {
                clipFragment = this.this$0;
                clipFragment.rotate();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_sort))) {
                clipFragment = this.this$0;
                clipFragment.sort();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_speed))) {
                clipFragment = this.this$0;
                clipFragment.speed();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_mute))) {
                clipFragment = this.this$0;
                clipFragment.mute();
            } else if (Intrinsics.areEqual(tag, Integer.valueOf(R.string.clip_unmute))) {
                clipFragment = this.this$0;
                clipFragment.unmute();
            }
        }
    }

    ClipToolClickHandler(ClipFragment videoClipFragment) {
        super(1);
        this.this$0 = videoClipFragment;
    }
}
