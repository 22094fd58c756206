/*
 * Retrofit interface with one call, a POST with no body that returns the report group member list
 * as an Observable.
 */
package com.ixveno.light.report.api;

import io.reactivex.Observable;

import com.ixveno.light.report.bean.ReportTeamBean;

import retrofit2.http.POST;

public interface ReportService {
    @POST("soa/api-log/reporting/reportGroupMemberList")
    Observable<ReportTeamBean> getReportGroupMemberList();
}
