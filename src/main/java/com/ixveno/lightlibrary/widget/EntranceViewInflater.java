/*
 * Inflates the entrance_layout resource into an EntranceLayout whenever invoked, exposed as a
 * zero-argument Kotlin function that returns a View.
 */
package com.ixveno.lightlibrary.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.ixveno.lightlibrary.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EntranceViewInflater extends Lambda<View> implements Function0<View> {
    final EntranceLayout entranceLayout;

    @Override
    public final View invoke() {
        // With a non-null root, inflate attaches the new views to the layout and returns the root
        // itself, not the inflated child.
        return LayoutInflater.from(this.entranceLayout.getContext())
                .inflate(R.layout.entrance_layout, this.entranceLayout);
    }

    EntranceViewInflater(EntranceLayout entranceLayout) {
        // Arity 0 matches Function0.
        super(0);
        this.entranceLayout = entranceLayout;
    }
}
