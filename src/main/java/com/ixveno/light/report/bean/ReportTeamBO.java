package com.ixveno.light.report.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reason for reporting a group; a reason with a second menu opens a list of finer reasons.
 */
public class ReportTeamBO implements Serializable {

    private String title;
    private ArrayList<ReportTeamBO> secondMenu;

    public String getTitle() {
        return title;
    }

    public ArrayList<ReportTeamBO> getSecondMenu() {
        return secondMenu;
    }
}
