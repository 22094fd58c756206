/*
 * Switches the edit screen's top area: true gives 4 (View.INVISIBLE) and false gives 0
 * (View.VISIBLE). In both cases video playback is stopped afterwards.
 */
package com.ixveno.light.vlog.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EditTopVisibilityHandler extends Lambda implements Function1 {
    final EditActivity activity;

    EditTopVisibilityHandler(EditActivity editActivity) {
        super(1);
        this.activity = editActivity;
    }

    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.activity.setTopVisibility(z ? 4 : 0);
        this.activity.stopVideo();
    }
}
