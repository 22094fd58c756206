/*
 * Applies one page of custom records to the activity's adapter. It uses activity.tailId as a
 * paging cursor: zero loads the first page, and each successful page moves the cursor to its last
 * item's id.
 */
package com.ixveno.light.wallet.activity

import com.ixveno.light.ViewIds
import com.ixveno.light.bean.CustomRecordBean
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout

internal class CustomRecordCallback(private val activity: CustomRecordActivity) :
    Function1<CustomRecordBean, Unit> {

    override fun invoke(it: CustomRecordBean) {
        if (it.isResult) {
            if (activity.tailId == 0) {
                activity.mAdapter.setNewData(it.list)
                activity.mAdapter.mEmptyView?.setEmptyImage(0)
                activity.mAdapter.mEmptyView?.setEmptyText("此处空空如也")
            } else {
                activity.mAdapter.addData(it.list)
            }

            if (it.isIs_end) {
                activity.mAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                activity.mAdapter.loadMoreModule?.loadMoreComplete()
            }

            // A null or empty page leaves tailId unchanged, so after an empty first page the next
            // load replaces the data again.
            val list = it.list
            if (list != null && list.size > 0) {
                activity.tailId = list.last().id
            }
        } else {
            activity.mAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(it.errorMsg, false)
        }

        // Runs on success and on failure, so the pull-to-refresh spinner is stopped either way.
        if (activity.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).isRefreshing) {
            activity.findViewById<AutoSwipeRefreshLayout>(ViewIds.refresh_layout).isRefreshing =
                false
        }
    }
}
