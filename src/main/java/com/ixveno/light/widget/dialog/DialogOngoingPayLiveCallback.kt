package com.ixveno.light.widget.dialog

import com.ixveno.light.bean.dialog.DialogOngoingPayLiveBean
import com.ixveno.lightlibrary.http.BaseObserver

class DialogOngoingPayLiveCallback(private val liveDialog: LiveDialog) :
    BaseObserver<DialogOngoingPayLiveBean>() {
    override fun onSuccess(t: DialogOngoingPayLiveBean) {
        liveDialog.mDialogLiveAdapter?.let {
            it.setNewData(t.list as MutableList<Any>)
            // The page counter advances only when an adapter took the result.
            liveDialog.mPage++
        }
    }
}
