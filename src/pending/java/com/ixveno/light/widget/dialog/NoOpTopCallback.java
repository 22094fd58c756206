package com.ixveno.light.widget.dialog;

import d.Unit;
import d.f.a.Function0;
import d.f.b.Lambda;

/**
 * Default top callback. It does nothing and returns Unit.INSTANCE so callers always get a value.
 */
final class NoOpTopCallback extends Lambda implements Function0 {
    public static final NoOpTopCallback INSTANCE = new NoOpTopCallback();

    public final void invokeUnit() {
    }

    NoOpTopCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }
}
