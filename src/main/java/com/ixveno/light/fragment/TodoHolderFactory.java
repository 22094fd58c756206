/*
 * Supplies the workbench fragment's lazily built click listener. The first time the Lazy needs a
 * value, it creates a WorkbenchClickListener that points back to this factory and its fragment.
 */
package com.ixveno.light.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TodoHolderFactory extends Lambda<WorkbenchClickListener> implements Function0<WorkbenchClickListener> {
    final WorkbenchFragment fragment;

    @Override
    public final WorkbenchClickListener invoke() {
        return new WorkbenchClickListener(this);
    }

    TodoHolderFactory(WorkbenchFragment workbenchFragment) {
        super(0);
        this.fragment = workbenchFragment;
    }
}
