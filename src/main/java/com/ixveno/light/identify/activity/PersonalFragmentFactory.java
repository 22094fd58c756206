/*
 * Shared stateless Function0 that creates a new PersonalFragment on each invoke. A single INSTANCE
 * is enough because it holds no state, and every fragment it returns is fresh.
 */
package com.ixveno.light.identify.activity;

import com.ixveno.light.identify.fragment.PersonalFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PersonalFragmentFactory
extends Lambda<PersonalFragment>
implements Function0<PersonalFragment> {

    @Override
    public final PersonalFragment invoke() {
        return new PersonalFragment();
    }
    PersonalFragmentFactory() {
        super(0);
    }

    public static final PersonalFragmentFactory INSTANCE = new PersonalFragmentFactory();
}
