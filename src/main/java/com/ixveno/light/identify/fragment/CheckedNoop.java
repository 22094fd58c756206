/*
 * Stateless checked-state listener that PersonalFragment passes to its image picker; it ignores
 * every change it receives.
 */
package com.ixveno.light.identify.fragment;

import com.ixveno.light.matisse.listener.OnCheckedListener;

final class CheckedNoop implements OnCheckedListener {
    public static final CheckedNoop INSTANCE = new CheckedNoop();

    @Override
    public final void onCheck(boolean ignored) {
    }
}
