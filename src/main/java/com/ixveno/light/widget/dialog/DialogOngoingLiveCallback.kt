/*
 * Handles a successful ongoing-live response by replacing the dialog adapter's whole list with the
 * returned items; nothing happens when the adapter is null.
 */
package com.ixveno.light.widget.dialog

import com.ixveno.light.bean.dialog.DialogOngoingLiveBean
import com.ixveno.lightlibrary.http.BaseObserver

class DialogOngoingLiveCallback(private val liveDialog: LiveDialog) :
    BaseObserver<DialogOngoingLiveBean>() {
    override fun onSuccess(t: DialogOngoingLiveBean) {
        liveDialog.mDialogLiveAdapter?.replaceData(t.list as MutableList<Any>)
    }
}
