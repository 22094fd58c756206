/*
 * A debounced click listener that forwards each click reaching onNoDoubleClick to a one-argument
 * callback, passing the clicked view.
 */
package com.ixveno.light.qa.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingClickListener extends DebouncedClickListener {
    final Function1 callback;

    DelegatingClickListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Function1 function1 = this.callback;
        // A null view is not forwarded, and Intrinsics.throwNpe raises a NullPointerException
        // instead.
        if (view != null) {
            function1.invoke(view);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
