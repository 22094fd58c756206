/*
 * A stateless click listener whose onClick does nothing, shared through the single INSTANCE.
 */
package com.ixveno.light.group.widget;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(View it) {
    }
}
