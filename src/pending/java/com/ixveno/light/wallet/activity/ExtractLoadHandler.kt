package com.ixveno.light.wallet.activity

import com.ixveno.light.bean.ExtractBean

class ExtractLoadHandler(private val activity: MyProfitActivity) : Function1<ExtractBean, Unit> {
    override fun invoke(bean: ExtractBean) {
        if (bean.isResult) {
            // A pageSize of 0 marks the first page: rows are replaced and the empty view is set.
            // Later pages append.
            if (activity.pageSize == 0) {
                activity.getExtractAdapter2().setNewData(bean.list)
                activity.getExtractAdapter2().mEmptyView?.setEmptyImage(0)
                activity.getExtractAdapter2().mEmptyView?.setEmptyText("此处空空如也")
            } else {
                activity.getExtractAdapter2().addData(bean.list)
            }

            // When is_end arrives with next_month 0, loading finishes. A nonzero next_month is
            // kept in loadTimeEnd so loading continues from that month.
            if (bean.isIs_end()) {
                if (bean.getNext_month() == 0L) {
                    activity.getExtractAdapter2().loadMoreModule?.loadMoreEnd()
                } else {
                    activity.loadTimeEnd = bean.getNext_month()
                    activity.getExtractAdapter2().loadMoreModule?.loadMoreComplete()
                }
            } else {
                activity.getExtractAdapter2().loadMoreModule?.loadMoreComplete()
            }
            if (bean.list != null && bean.list.size > 0) {
                activity.extractTailId = bean.list.last().id
                // The group starts at this page's first row, e.g. 25 rows after adding 10 gives
                // index 15.
                activity.updateExtractGroupItem(
                    activity.getExtractAdapter2().data.size - bean.list.size,
                    bean.total
                )
            }
            activity.incomeQueryAll = bean.isIs_end()
        } else {
            activity.getExtractAdapter2().loadMoreModule?.loadMoreFail()
            activity.showToast(bean.getErrorMsg(), false)
        }
    }
}
