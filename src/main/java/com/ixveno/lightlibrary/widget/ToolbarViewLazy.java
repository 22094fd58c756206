/*
 * Inflates the top_toolbar layout into the toolbar with attachment on, so the call returns the
 * toolbar itself rather than the layout's root. Each call inflates and attaches another copy.
 */
package com.ixveno.lightlibrary.widget;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToolbarViewLazy extends Lambda<View> implements Function0<View> {
    @Override
    public final View invoke() {
        return LayoutInflater.from(this.toolbar.getContext()).inflate(com.ixveno.lightlibrary.LayoutIds.top_toolbar, this.toolbar);
    }

    ToolbarViewLazy(TopToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    final TopToolbar toolbar;
}
