package com.ixveno.light.widget.dialog

import com.ixveno.light.bean.dialog.DialogOngoingPayLiveBean
import com.ixveno.lightlibrary.http.BaseObserver

class DialogOngoingPayLiveCallback(private val liveDialog: LiveDialog) :
    BaseObserver<DialogOngoingPayLiveBean>() {
    override fun onSuccess(t: DialogOngoingPayLiveBean) {
        liveDialog.mDialogLiveAdapter?.let {
            // The first page fills the list and later pages add to it; an empty page is the last.
            if (liveDialog.mPage == 1) it.setNewData(t.list as MutableList<Any>) else it.addData(t.list)
            if (t.list.isEmpty()) it.loadMoreEnd() else it.loadMoreComplete()
            // The page counter advances only when an adapter took the result.
            liveDialog.mPage++
        }
    }
}
