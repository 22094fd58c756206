/*
 * Applies each loaded page of income rows to MyProfitActivity. On success it fills or extends
 * incomeAdapter, decides whether load-more ends or continues, records the last row id and
 * refreshes that month's group header. On failure it marks load-more failed and shows the error
 * message. It reads incomeTailId, incomeGroupList and incomeLastIsEnd, and writes incomeTailId,
 * incomeNextMonth and incomeQueryAll, which the activity's next request depends on.
 */
package com.ixveno.light.wallet.activity

import com.ixveno.light.bean.IncomeBean

class IncomeLoadHandler(private val activity: MyProfitActivity) : Function1<IncomeBean, Unit> {
    override fun invoke(bean: IncomeBean) {
        if (bean.isResult) {
            if (activity.incomeTailId == 0 && activity.incomeGroupList.isEmpty()) {
                activity.incomeAdapter.setNewData(bean.list)
                activity.incomeAdapter.mEmptyView?.setEmptyImage(0)
                activity.incomeAdapter.mEmptyView?.setEmptyText("此处空空如也")
            } else {
                activity.incomeAdapter.addData(bean.list)
            }

            if (bean.isIs_end()) {
                // When is_end arrives and incomeLastIsEnd is false, loading ends whatever
                // next_month holds. Only when incomeLastIsEnd is true can a nonzero next_month be
                // kept so loading moves on to that month.
                if (activity.incomeLastIsEnd) {
                    if (bean.getNext_month() == 0L) {
                        activity.incomeAdapter.loadMoreModule?.loadMoreEnd()
                    } else {
                        activity.incomeNextMonth = bean.getNext_month()
                        activity.incomeAdapter.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    activity.incomeAdapter.loadMoreModule?.loadMoreEnd()
                }
            } else {
                activity.incomeAdapter.loadMoreModule?.loadMoreComplete()
            }
            if (bean.list != null && bean.list.size > 0) {
                // incomeTailId takes the last row's id, so it stays 0 only until a non-empty page
                // arrives.
                activity.incomeTailId = bean.list.last().id
                // The index is where this page's first row sits: 25 rows in the adapter after
                // adding a 10-row page gives 15.
                activity.updateIncomeGroupItem(
                    activity.incomeAdapter.data.size - bean.list.size,
                    bean.total.income,
                    bean.total.back
                )
            }
            // This follows the page's is_end even when a nonzero next_month lets loading continue.
            activity.incomeQueryAll = bean.isIs_end()
        } else {
            activity.incomeAdapter.loadMoreModule?.loadMoreFail()
            activity.showToast(bean.getErrorMsg(), false)
        }
    }
}
