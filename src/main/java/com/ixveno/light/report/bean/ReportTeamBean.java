package com.ixveno.light.report.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.ArrayList;

/**
 * The reasons a group can be reported for.
 */
public class ReportTeamBean extends BaseBean {

    private ArrayList<ReportTeamBO> data;

    public ArrayList<ReportTeamBO> getData() {
        return data;
    }
}
