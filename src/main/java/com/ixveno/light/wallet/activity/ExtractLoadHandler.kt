package com.ixveno.light.wallet.activity

import com.ixveno.light.bean.ExtractBean

class ExtractLoadHandler(private val activity: MyProfitActivity) : Function1<ExtractBean, Unit> {
    override fun invoke(bean: ExtractBean) {
        if (bean.isResult) {
            // An extractTailId of 0 with no month header yet marks the first page: rows are replaced
            // and the empty view is set. Later pages, and a later month's first page, append.
            if (activity.extractTailId == 0 && activity.extractGroupList.isEmpty()) {
                activity.extractAdapter.setNewData(bean.list)
                activity.extractAdapter.mEmptyView?.setEmptyImage(0)
                activity.extractAdapter.mEmptyView?.setEmptyText("此处空空如也")
            } else {
                activity.extractAdapter.addData(bean.list)
            }

            // When is_end arrives with next_month 0, loading finishes. A nonzero next_month is
            // kept in extractNextMonth so loading continues from that month.
            if (bean.isIs_end()) {
                if (bean.getNext_month() == 0L) {
                    activity.extractAdapter.loadMoreModule?.loadMoreEnd()
                } else {
                    activity.extractNextMonth = bean.getNext_month()
                    activity.extractAdapter.loadMoreModule?.loadMoreComplete()
                }
            } else {
                activity.extractAdapter.loadMoreModule?.loadMoreComplete()
            }
            if (bean.list != null && bean.list.size > 0) {
                activity.extractTailId = bean.list.last().id
                // The group starts at this page's first row, e.g. 25 rows after adding 10 gives
                // index 15.
                activity.updateExtractGroupItem(
                    activity.extractAdapter.data.size - bean.list.size,
                    bean.total
                )
            }
            activity.extractQueryAll = bean.isIs_end()
        } else {
            activity.extractAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(bean.getErrorMsg(), false)
        }
    }
}
