/*
 * Pairs a package ID string with a list of TimeCaptionsBO entries. Neither field has a default, so
 * getList() returns null until setList is called.
 */
package com.ixveno.light.vlog.data;

import java.util.ArrayList;

public class TimeCaptionsInfo {
    private String packageId;
    private ArrayList<TimeCaptionsBO> list;

    public ArrayList<TimeCaptionsBO> getList() {
        return list;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setList(ArrayList<TimeCaptionsBO> list) {
        this.list = list;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
