/*
 * Handles the back and submit clicks of a report screen. Back hides the soft keyboard of the
 * report text field and then calls onBackPressed. Submit asks the activity's fragment to upload
 * its images, passing a SubmitReportCallback as the completion function.
 */
package com.ixveno.light.report.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class BackSubmitClickListener(@JvmField val activity: BaseReportActivity) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val et = activity.findViewById<EditText>(ViewIds.et_report)
                // The keyboard is hidden before leaving the screen.
                imm.hideSoftInputFromWindow(et.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                activity.onBackPressed()
            }
            R.id.tv_submit -> {
                // When mFragment is null, the submit click does nothing.
                activity.mFragment?.uploadImages(
                    SubmitReportCallback(this)::invoke
                )
            }
        }
    }
}
