/*
 * A shared Kotlin no-argument action that does nothing, used where a popup callback is needed but
 * no work is.
 */
package com.ixveno.light.vlog.popupwindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyPopupAction extends Lambda implements Function0 {
    public static final EmptyPopupAction INSTANCE = new EmptyPopupAction();

    EmptyPopupAction() {
        super(0);
    }

    public final void perform() {
    }

    /**
     * Runs the empty body and returns Unit, as a Kotlin Function0 call expects.
     */
    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
