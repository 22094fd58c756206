package com.ixveno.lightlibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reasons offered for one kind of report (type) about one kind of target (relatedType).
 */
public class ReportReasonBO implements Serializable {
    private int type;
    private int relatedType;
    private List<ReportReasonItem> reportList;

    public int getType() {
        return type;
    }

    public int getRelatedType() {
        return relatedType;
    }

    public List<ReportReasonItem> getReportList() {
        return reportList;
    }
}
