/*
 * Runnable that makes the held view clickable again when run; a null view is skipped.
 */
package com.ixveno.lightlibrary.util;

import android.view.View;

final class ViewClickableEnabler implements Runnable {

    final View view;

    ViewClickableEnabler(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View view = this.view;

        if (view != null) {
            view.setClickable(true);
        }
    }
}
