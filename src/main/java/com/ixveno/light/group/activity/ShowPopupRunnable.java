package com.ixveno.light.group.activity;

class ShowPopupRunnable implements Runnable {
    final NewTeamActivity val$owner;

    ShowPopupRunnable(NewTeamActivity owner) {
        this.val$owner = owner;
    }

    @Override
    public void run() {
        // Shows tipPopup centred (gravity 17) over coordinatorLayout with no offset.
        this.val$owner.tipPopup.showAtLocation(this.val$owner.coordinatorLayout, 17, 0, 0);
    }
}
