/*
 * Hides the loading view and closes the edit-announcement activity, in that order.
 * EditAnnouncementBackClickListener posts it after a 100 ms delay.
 */
package com.ixveno.light.group.activity;

class DismissLoadingTask implements Runnable {
    final EditAnnouncementBackClickListener listener;
    DismissLoadingTask(EditAnnouncementBackClickListener listener){
        this.listener = listener;

    }
    @Override
    public void run() {
        listener.activity.dismissLoading();
        listener.activity.finish();
    }
}
