/*
 * Shows the activity's current popupWindow centered on the root layout. ConnectionLostTask posts
 * this after building that popup, so the popup exists by the time it runs.
 */
package com.ixveno.light.studyroom.activity;

import android.view.Gravity;

import com.ixveno.light.R;

class ShowRoomPopupTask implements Runnable {
    final ConnectionLostTask owner;
    /**
     * 显示提示窗
     */
    @Override
    public void run() {
        owner.owner.activity.popupWindow.showAtLocation(owner.owner.activity.rootLayout, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates a new instance of ShowRoomPopupTask.java
     */
    ShowRoomPopupTask(ConnectionLostTask task) {
        owner = task;
    }
}
