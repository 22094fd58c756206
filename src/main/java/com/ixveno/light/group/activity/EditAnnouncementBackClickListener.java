/*
 * Handles the back action on the announcement editor. When the user is the builder and the text is
 * editable, it shows a centered confirm popup and keeps it on the activity. Confirming that popup
 * runs CancelEditAnnouncementAction. Otherwise it shows loading briefly and closes the screen
 * through DismissLoadingTask.
 */
package com.ixveno.light.group.activity;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindowBuilder;

class EditAnnouncementBackClickListener extends NoDoubleClickListener {
    final TeamEditAnnouncementActivity activity;
    EditAnnouncementBackClickListener(TeamEditAnnouncementActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View view) {

        // Both flags must be true to ask for confirmation; a viewer, or a builder in read-only
        // mode, leaves without a prompt.
        if (activity.isBuilder && activity.editable) {
            activity.confirmPopup = ConfirmPopupWindowBuilder.Companion.init(activity).setContent (activity.getString(R.string.give_up_edit_tip))
                    .setConfirmListener ( new CancelEditAnnouncementAction(this) ).build();

            activity.confirmPopup.showAtLocation(activity.posterLayout, Gravity.CENTER, 0,0);

        } else {
            activity.showLoading ();
            long delay = 100;
            MainThreadUtils.postDelayed(new DismissLoadingTask(this) , delay);
        }
    }

}
