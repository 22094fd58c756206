/*
 * A Kotlin one-argument callback for CustomTeamChatActivity that swaps the hand image between the
 * push-up and push-down icons according to a boolean.
 */
package com.ixveno.light.group.activity;

import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HandStateFunction extends Lambda implements Function1 {
    final CustomTeamChatActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The generic entry point unboxes its argument, so anything but a non-null Boolean throws
        // before the icon changes.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    HandStateFunction(CustomTeamChatActivity customTeamChatActivity) {
        super(1);
        this.activity = customTeamChatActivity;
    }

    public final void invoke(boolean isPush) {
        if (isPush) {
            ((ImageView) this.activity._$_findCachedViewById(ViewIds.hand)).setImageResource(R.drawable.icon_push_up);
        } else {
            ((ImageView) this.activity._$_findCachedViewById(ViewIds.hand)).setImageResource(R.drawable.icon_push_down);
        }
    }
}
