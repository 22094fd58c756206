package com.ixveno.light.report.activity;

import com.ixveno.lightlibrary.http.ReportRepository;

/**
 * 举报认证信息: reports the verification shown on a user's home page ("userID" extra) with a
 * description and images.
 */
public final class ReportIdentificationActivity extends BaseReportActivity {

    @Override
    public String getReason() {
        return "举报认证信息";
    }

    @Override
    public void submitReport(String desc, String imgIds) {
        ReportRepository.INSTANCE.report(this, 1, String.valueOf(getIntent().getIntExtra("userID", 0)), 0, 0, 0,
                getReason(), desc, imgIds, "", "", new FinishIdentificationAction(this));
    }
}
