package com.ixveno.light.group.activity;

class ShowPopupRunnable implements Runnable {
    final NewTeamActivity activity;

    ShowPopupRunnable(NewTeamActivity owner) {
        this.activity = owner;
    }

    @Override
    public void run() {
        // Shows tipPopup centred (gravity 17) over coordinatorLayout with no offset.
        this.activity.tipPopup.showAtLocation(this.activity.coordinatorLayout, 17, 0, 0);
    }
}
