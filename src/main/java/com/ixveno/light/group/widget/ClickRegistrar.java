/*
 * Contract for accepting a no-argument callback through clickListener; each implementer decides
 * when the callback runs.
 */
package com.ixveno.light.group.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ClickRegistrar {

    void clickListener(Function0<Unit> callback);
}
