package com.ixveno.lightlibrary.bean;

import java.util.List;

/**
 * All report reasons, grouped by report and target type.
 */
public class ReportReasonBean extends BaseBean {
    private List<ReportReasonBO> data;

    public List<ReportReasonBO> getData() {
        return data;
    }
}
