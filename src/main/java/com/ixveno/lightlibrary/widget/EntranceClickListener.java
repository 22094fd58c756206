/*
 * Forwards clicks on an EntranceLayout to the click callback that layout holds; only
 * onNoDoubleClick is overridden, so NoDoubleClickListener decides which clicks reach it.
 */
package com.ixveno.lightlibrary.widget;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EntranceClickListener extends NoDoubleClickListener {

    final EntranceLayout entranceLayout;

    @Override
    public void onNoDoubleClick(View view) {
        // The callback is read at click time, so one set after this listener is attached still
        // fires, and a null callback makes the click a no-op.
        Function0<Unit> click = this.entranceLayout.getClick();
        if (click != null) {
            click.invoke();
        }
    }

    EntranceClickListener(EntranceLayout entranceLayout) {
        this.entranceLayout = entranceLayout;
    }
}
