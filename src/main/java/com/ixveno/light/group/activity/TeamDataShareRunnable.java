/*
 * Delayed step posted by TeamDataShareSucCallback that calls forwardToChat on the team data
 * activity.
 */
package com.ixveno.light.group.activity;

class TeamDataShareRunnable implements Runnable {

    final TeamDataShareSucCallback owner;

    TeamDataShareRunnable(TeamDataShareSucCallback teamDataShareSucCallback) {
        this.owner = teamDataShareSucCallback;
    }

    @Override
    public void run() {
        owner.activity.forwardToChat();
    }
}
