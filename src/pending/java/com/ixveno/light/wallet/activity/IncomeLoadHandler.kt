package com.ixveno.light.wallet.activity

import com.ixveno.light.bean.IncomeBean

class IncomeLoadHandler(private val activity: MyProfitActivity) : Function1<IncomeBean, Unit> {
    override fun invoke(bean: IncomeBean) {
        if (bean.isResult) {
            if (activity.pageSize == 0) {
                activity.getIncomeAdapter2().setNewData(bean.list)
                activity.getIncomeAdapter2().mEmptyView?.setEmptyImage(0)
                activity.getIncomeAdapter2().mEmptyView?.setEmptyText("此处空空如也")
            } else {
                activity.getIncomeAdapter2().addData(bean.list)
            }

            // Loading finishes for good only if is_end arrives, incomeLastIsEnd is set and
            // next_month is 0. A nonzero next_month is kept in incomeNextMonth so loading can
            // continue. If incomeLastIsEnd is unset, loading ends anyway.
            if (bean.isIs_end()) {
                if (activity.incomeLastIsEnd) {
                    if (bean.getNext_month() == 0L) {
                        activity.getIncomeAdapter2().loadMoreModule?.loadMoreEnd()
                    } else {
                        activity.incomeNextMonth = bean.getNext_month()
                        activity.getIncomeAdapter2().loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    activity.getIncomeAdapter2().loadMoreModule?.loadMoreEnd()
                }
            } else {
                activity.getIncomeAdapter2().loadMoreModule?.loadMoreComplete()
            }
            if (bean.list != null && bean.list.size > 0) {
                // pageSize takes the last row's id, so it stays 0 only until a non-empty page
                // arrives.
                activity.pageSize = bean.list.last().id
                activity.updateIncomeGroupItem(
                    activity.getExtractAdapter2().data.size - bean.list.size,
                    bean.total.income,
                    bean.total.back
                )
            }
            activity.incomeQueryAll = bean.isIs_end()
        } else {
            activity.getIncomeAdapter2().loadMoreModule?.loadMoreFail()
            activity.showToast(bean.getErrorMsg(), false)
        }
    }
}
