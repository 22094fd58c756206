/*
 * Zero-argument function that builds a new HelpCall. HelpCall's lazy delegate calls it on the
 * first getInstance, and that one instance is shared afterwards.
 */
package com.ixveno.light.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HelpCallFactory extends Lambda<HelpCall> implements Function0<HelpCall> {
    public static final HelpCallFactory INSTANCE = new HelpCallFactory();

    @Override
    public final HelpCall invoke() {
        return new HelpCall();
    }

    HelpCallFactory() {
        super(0);
    }
}
