/*
 * Kotlin zero-argument function for the workbench that opens the vlog start screen. It uses the
 * context of the workbench fragment, reached through the click listener's owner.
 */
package com.ixveno.light.fragment;

import android.content.Context;

import com.ixveno.light.vlog.activity.VlogStartActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TodoVlogStartAction extends Lambda<Unit> implements Function0<Unit> {
    final WorkbenchClickListener holder;

    @Override
    public Unit invoke() {
        launchVlogStart();
        return Unit.INSTANCE;
    }

    public final void launchVlogStart() {
        Context it = holder.owner.fragment.getContext();
        // getContext returns null while the fragment is not attached to a host; in that case
        // nothing is launched.
        if (it != null) {
            VlogStartActivity.Launcher companion = VlogStartActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            companion.launch(it);
        }
    }

    TodoVlogStartAction(WorkbenchClickListener todoHolder) {
        super(0);
        this.holder = todoHolder;
    }
}
