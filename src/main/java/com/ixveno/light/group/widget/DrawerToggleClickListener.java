/*
 * Toggles a DrawerTopLayout on click: status 0 closes it, and any other status opens it.
 */
package com.ixveno.light.group.widget;

import android.view.View;

final class DrawerToggleClickListener implements View.OnClickListener {
    final DrawerTopLayout drawer;

    public final void onClick(View it) {
        if (this.drawer.getStatus() == 0) {
            this.drawer.close();
        } else {
            this.drawer.open();
        }

    }

    DrawerToggleClickListener(DrawerTopLayout drawer) {
        this.drawer = drawer;
    }
}
