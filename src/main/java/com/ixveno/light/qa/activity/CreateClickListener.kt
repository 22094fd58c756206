/*
 * Handles a debounced click in QaExistSettingActivity by opening QaCreateActivity, but only when
 * AuthChecker reports success for that activity.
 */
package com.ixveno.light.qa.activity

import android.view.View
import com.ixveno.light.im.AuthChecker
import com.ixveno.lightlibrary.widget.DebouncedClickListener

class CreateClickListener internal constructor(private val activity: QaExistSettingActivity) : DebouncedClickListener() {
    override fun onNoDoubleClick(view: View) {
        if (!AuthChecker.isAuthSuccess(activity)) return
        QaCreateActivity.launch(activity)
    }
}
