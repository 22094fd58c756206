package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * One reason a user can pick when reporting.
 */
public class ReportReasonItem implements Serializable {
    private int id;
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
