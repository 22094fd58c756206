package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.EventBusHelper;

class ExitClickListener extends NoDoubleClickListener {
    final NewTeamActivity val$owner;

    ExitClickListener(NewTeamActivity owner) {
        this.val$owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dismiss the tip popup before finishing, so its window is not left on a closing activity.
        if (this.val$owner.tipPopup != null && this.val$owner.tipPopup.isShowing()) {
            this.val$owner.tipPopup.dismiss();
        }
        // Event 5003 carries the group id and is posted before finish().
        EventBusHelper.post(new EventMessage<>(5003, Integer.valueOf(this.val$owner.groupId)));
        this.val$owner.finish();
    }
}
