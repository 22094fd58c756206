/*
 * Handles each card-list page result for GetCashTypePopupDialog, using its lastId as a paging
 * cursor. The first page (lastId 0) replaces the adapter data and later pages are appended, then
 * the load-more footer is ended, completed or failed to match.
 */
package com.ixveno.light.wallet.widget

import com.ixveno.light.bean.MyCardListBean
import com.ixveno.lightlibrary.widget.toast.ToastHelper

class CardListCallback(
    private val dialog: GetCashTypePopupDialog
) : (MyCardListBean) -> Unit {

    override fun invoke(it: MyCardListBean) {
        if (it.isResult) {
            if (dialog.lastId == 0) {
                dialog.updateCardList(it.list as ArrayList<MyCardListBean.MyCardBO>)
                dialog.mAdapter.setNewData(it.list)
            } else {
                dialog.mAdapter.addData(it.list)
            }
            if (it.isIs_end) {
                dialog.mAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                dialog.mAdapter.loadMoreModule?.loadMoreComplete()
                val list = it.list
                if (list != null && list.size > 0) {
                    // The last item's id becomes the cursor for the next page request.
                    dialog.lastId = list.last().id
                }
            }
        } else {
            dialog.mAdapter.loadMoreModule?.loadMoreFail()
            ToastHelper.showToast(dialog.context, it.errorMsg, false)
        }
    }
}
