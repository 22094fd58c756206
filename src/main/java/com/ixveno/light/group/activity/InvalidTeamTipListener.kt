/*
 * Shows a tip saying the team is no longer valid to join. The click inflates a text view and gives
 * the activity a new TipPopupWindow. Displaying it is posted to the root view.
 */
package com.ixveno.light.group.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.widget.TipPopupWindow

class InvalidTeamTipListener(@JvmField val activity: CustomTeamChatActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        //ToolTip
        var textView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_tip_textview, null) as TextView
        textView.setText(R.string.join_team_invalid)
        activity.setTipPopupWindow(
            TipPopupWindow(
                activity,
                textView,
                TipPopupToggleClickListener(this),
                false
            )
        )
        // The show step is posted to the root view's queue, so it runs after the popup has been
        // stored on the activity.
        activity.findViewById<ConstraintLayout>(ViewIds.root_view).post(ShowTipPopupRunnable(this))
    }

}
