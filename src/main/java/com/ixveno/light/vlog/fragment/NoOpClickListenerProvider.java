/*
 * Supplier that always returns the shared NoOpClickListener instance instead of creating a new
 * listener.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpClickListenerProvider extends Lambda<View.OnClickListener>
        implements Function0<View.OnClickListener> {
    public static final NoOpClickListenerProvider INSTANCE = new NoOpClickListenerProvider();

    @Override
    public final View.OnClickListener invoke() {
        // The same object is returned on every call.
        return NoOpClickListener.INSTANCE;
    }

    NoOpClickListenerProvider() {
        super(0);
    }
}
