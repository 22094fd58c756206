/*
 * Shared stateless Function0 that creates a new OperatorFragment on each invoke. A single INSTANCE
 * is enough because it holds no state, and every fragment it returns is fresh.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.identify.fragment.OperatorFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OperatorFragmentFactory
extends Lambda<OperatorFragment>
implements Function0<OperatorFragment> {

    @Override
    public final OperatorFragment invoke() {
        return new OperatorFragment();
    }
    OperatorFragmentFactory() {
        super(0);
    }

    public static final OperatorFragmentFactory INSTANCE = new OperatorFragmentFactory();
}
