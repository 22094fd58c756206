/*
 * A no-argument callback that does nothing and returns Unit, for APIs that need a listener when no
 * action is wanted, such as a popup's cancel.
 */
package com.ixveno.light.album.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements Function0{

    /**
     * Created once in the static block; it holds no state, so one object serves every caller.
     */
    public static final EmptyAction INSTANCE;

    EmptyAction(){
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    static {
        INSTANCE = new EmptyAction();
    }
}
