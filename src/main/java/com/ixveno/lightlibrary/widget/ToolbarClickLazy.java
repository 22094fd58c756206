/*
 * Zero-argument function that builds a new ToolbarClickListener on each call, linked through this
 * object to the toolbar.
 */
package com.ixveno.lightlibrary.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToolbarClickLazy extends Lambda<ToolbarClickListener> implements Function0<ToolbarClickListener> {
    @Override
    public final ToolbarClickListener invoke() {
        return new ToolbarClickListener(this);
    }

    ToolbarClickLazy(TopToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    final TopToolbar toolbar;
}
