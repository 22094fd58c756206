/*
 * On any click, whatever the view, hides the soft keyboard tied to the report text field's window
 * and then finishes the report user-info activity.
 */
package com.ixveno.light.report.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ixveno.light.ViewIds
import com.ixveno.lightlibrary.widget.DebouncedClickListener

class CloseKeyboardListener(private val activity: ReportUserInfoActivity): DebouncedClickListener() {
    override fun onNoDoubleClick(v: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val et = activity.findViewById<EditText>(ViewIds.et_report)
        imm.hideSoftInputFromWindow(et.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        activity.finish()
    }

}
