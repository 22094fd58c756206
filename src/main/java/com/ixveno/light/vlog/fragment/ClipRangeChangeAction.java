/*
 * A four-argument Kotlin function that unboxes a flag, a clip index, a start and an end, and
 * forwards them unchanged to ClipFragment.clip.
 */
package com.ixveno.light.vlog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final class ClipRangeChangeAction extends Lambda implements Function4 {
    final ClipFragment fragment;

    ClipRangeChangeAction(ClipFragment videoClipFragment) {
        super(4);
        this.fragment = videoClipFragment;
    }

    @Override
    public Object invoke(Object flag, Object index, Object start, Object end) {
        // The casts throw unless callers pass a Boolean and three Numbers. Any Number subtype
        // works, because intValue and longValue convert it.
        invoke(((Boolean) flag).booleanValue(), ((Number) index).intValue(), ((Number) start).longValue(), ((Number) end).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean flag, int index, long start, long end) {
        this.fragment.clip(flag, index, start, end);
    }
}
