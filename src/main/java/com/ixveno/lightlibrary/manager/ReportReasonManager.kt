/*
 * Supplies report reasons for one report type and related type through callbacks. Lookups go from
 * memory, then the SP_REPORT preference string, then a network request whose result is stored,
 * cached and delivered. The types and callbacks are shared singleton state, so the most recent
 * getReportReason call decides what any later delivery matches and whom it calls.
 */
package com.ixveno.lightlibrary.manager

import com.ixveno.lightlibrary.bean.ReportReasonBO
import com.ixveno.lightlibrary.bean.ReportReasonItem
import com.ixveno.lightlibrary.http.ReportRepository
import com.ixveno.lightlibrary.util.JsonUtils
import com.ixveno.lightlibrary.util.SpUtils

/**
 * 举报弹框数据管理
 *
 */
object ReportReasonManager {

    var reportList: MutableList<ReportReasonBO>? = null
    private var reportType: Int = 0//举报类型
    private var relatedType: Int = 0//被举报类型
    private var successCallback: (List<ReportReasonItem>) -> Unit = { }
    private var failCallback: () -> Unit = {}

    private fun loadCachedReportList(): MutableList<ReportReasonBO>? {
        // Returns null when no cached string exists.
        SpUtils.getString("SP_REPORT", "SP_REPORT", null)?.let {
            return JsonUtils.toList(it, ReportReasonBO::class.java) as MutableList<ReportReasonBO>
        }
        return null
    }

    /**
     * On network success, the list replaces memory and the preference cache, and it is then
     * delivered against the stored types.
     */
    private val ReportListSaver: (List<ReportReasonBO>) -> Unit = {
        reportList = it.toMutableList()
        this.saveCachedReportList()
        this.deliverCachedReportList()
    }

    fun saveCachedReportList() {
        SpUtils.saveString(
            "SP_REPORT",
            "SP_REPORT",
            JsonUtils.toStr(reportList)
        )
    }

    fun deliverCachedReportList() {
        reportList?.forEach {
            // Only the first entry matching both types is delivered; no match calls failCallback.
            if (it.type == reportType && it.relatedType == relatedType) {
                successCallback.invoke(it.reportList)
                return
            }
        }
        failCallback?.invoke()
    }

    private val ReloadReportAction: () -> Unit = {
        failCallback?.invoke()
    }

    fun getReportReason(
        reportType: Int,
        relatedType: Int,
        onSuccess: (List<ReportReasonItem>) -> Unit,
        onFail: () -> Unit
    ) {
        // Stored before lookup because both the immediate delivery and the asynchronous saver read
        // these fields.
        this.reportType = reportType
        this.relatedType = relatedType
        this.successCallback = onSuccess
        this.failCallback = onFail
        if (reportList == null) {
            reportList = loadCachedReportList()
        }
        // Once a list is present, no request is made, even when it holds no matching entry.
        if (reportList != null) {
            this.deliverCachedReportList()
        } else {
            this.requestReportList()
        }
    }

    fun requestReportList() {
        ReportRepository.INSTANCE.getReportList(ReportListSaver, ReloadReportAction)
    }

}
