/*
 * Runnable that sets the bottom animation style on the member status popup.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;

final class PopupShowRunnable implements Runnable {
    final TeamMemberStatusPopup popup;

    PopupShowRunnable(TeamMemberStatusPopup teamMemberStatusPopup) {
        this.popup = teamMemberStatusPopup;
    }

    @Override
    public final void run() {
        this.popup.setAnimationStyle(R.style.Bottom_Animation);
        // update() applies the new style to a popup that is already showing.
        this.popup.update();
    }
}
