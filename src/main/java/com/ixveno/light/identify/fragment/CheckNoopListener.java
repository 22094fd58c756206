/*
 * Shared OnCheckedListener that ignores every checked-state change; it holds no state, so one
 * instance serves all callers.
 */
package com.ixveno.light.identify.fragment;

import com.ixveno.light.matisse.listener.OnCheckedListener;

final class CheckNoopListener implements OnCheckedListener {
    public static final CheckNoopListener INSTANCE = new CheckNoopListener();

    @Override
    public final void onCheck(boolean ischeck) {
    }
}
