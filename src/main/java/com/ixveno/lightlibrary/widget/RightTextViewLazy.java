/*
 * Zero-argument function that looks up the tv_right TextView inside the toolbar's inflated view on
 * every call. It returns null if the view is not found.
 */
package com.ixveno.lightlibrary.widget;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RightTextViewLazy extends Lambda<TextView> implements Function0<TextView> {
    @Override
    public final TextView invoke() {
        return (TextView) this.toolbar.getView().findViewById(com.ixveno.lightlibrary.ResourceIds.tv_right);
    }

    RightTextViewLazy(TopToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    final TopToolbar toolbar;
}
