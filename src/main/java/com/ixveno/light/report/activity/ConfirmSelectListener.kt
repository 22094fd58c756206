/*
 * Debounced click handler that returns the selected message IDs to the caller under the "chatIDs"
 * extra with RESULT_OK, then closes ReportSelectTeamMessageActivity.
 */
package com.ixveno.light.report.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ixveno.lightlibrary.widget.DebouncedClickListener
import java.io.Serializable

class ConfirmSelectListener internal constructor(private val mContext: ReportSelectTeamMessageActivity) : DebouncedClickListener() {
    public override fun onNoDoubleClick(view: View?) {
        val intent = Intent().apply {
            putExtra("chatIDs", mContext.mSelectedMsgIds as Serializable)
        }
        // The result must be set before finish(), or the caller never receives it.
        mContext.setResult(Activity.RESULT_OK, intent)
        mContext.finish()
    }
}
