/*
 * Applies each page of the card list to BreakConnectActivity. A tailId of 0 marks the first page,
 * whose rows replace the adapter data; later pages append. is_end decides whether load-more ends,
 * and the last row's id becomes the next tailId.
 */
package com.ixveno.light.wallet.activity

import com.ixveno.light.bean.MyCardListBean

class MyCardLoadHandler(private val activity: BreakConnectActivity) : Function1<MyCardListBean, Unit> {
    override fun invoke(bean: MyCardListBean) {
        if (bean.isResult) {
            if (activity.tailId == 0) {
                activity.mAdapter.setNewData(bean.list)
            } else {
                activity.mAdapter.addData(bean.list)
            }

            if (bean.isIs_end()) {
                activity.mAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                activity.mAdapter.loadMoreModule?.loadMoreComplete()
            }
            // A null or empty list leaves tailId unchanged, so after an empty first page the next
            // response still replaces the data.
            if (bean.list != null && bean.list.size > 0) {
                activity.tailId = bean.list.last().id
            }
        } else {
            activity.mAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(bean.getErrorMsg(), false)
        }
    }
}
