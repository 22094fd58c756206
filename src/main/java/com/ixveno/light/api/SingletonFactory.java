/*
 * Zero-argument function that builds a new HomeCall each time invoke runs. The static INSTANCE
 * lets one shared factory object serve wherever a Function0 is needed.
 */
package com.ixveno.light.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SingletonFactory extends Lambda<HomeCall> implements Function0<HomeCall> {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    @Override
    public final HomeCall invoke() {
        return new HomeCall();
    }

    SingletonFactory() {
        super(0);
    }
}
