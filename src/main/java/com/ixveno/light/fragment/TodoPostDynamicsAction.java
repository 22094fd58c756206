/*
 * Kotlin zero-argument function for the workbench that opens the post-dynamics screen. It reaches
 * the fragment through the click listener's owner.
 */
package com.ixveno.light.fragment;

import com.ixveno.light.post.PostDynamicsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TodoPostDynamicsAction extends Lambda<Unit> implements Function0<Unit> {
    final WorkbenchClickListener holder;

    @Override
    public Unit invoke() {
        launchPostDynamics();
        return Unit.INSTANCE;
    }

    /**
     * Opens the post-dynamics screen; does nothing when the fragment's activity is null.
     */
    public final void launchPostDynamics() {
        // The holder leads to its owner factory, and the factory leads to the workbench fragment.
        WorkbenchFragment fragment = holder.owner.fragment;
        // With no activity set, the method returns without launching anything.
        if (fragment.activity != null) {
            PostDynamicsActivity.launch(fragment.getActivity());
        }
    }

    TodoPostDynamicsAction(WorkbenchClickListener todoHolder) {
        super(0);
        this.holder = todoHolder;
    }
}
