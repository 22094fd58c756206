package com.ixveno.light.report.api;

import b.a.C;

import com.ixveno.light.report.bean.ReportTeamBean;

import retrofit2.http.POST;

public interface ReportService {
    /**
     * Takes no parameters, so the request carries no body and no query.
     */
    @POST("soa/api-log/reporting/reportGroupMemberList")
    C<ReportTeamBean> getReportGroupMemberList();
}
