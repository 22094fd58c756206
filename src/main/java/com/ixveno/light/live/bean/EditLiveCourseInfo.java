package com.ixveno.light.live.bean;

import java.util.ArrayList;

/**
 * The changes to a paid live's outline sent with an edit: courses added, courses changed and the
 * ids of courses deleted.
 */
public class EditLiveCourseInfo {
    private final ArrayList<LiveCourse> add;
    private final ArrayList<LiveCourse> edit;
    private final ArrayList<String> del;

    public EditLiveCourseInfo(ArrayList<LiveCourse> add, ArrayList<LiveCourse> edit, ArrayList<String> del) {
        this.add = add;
        this.edit = edit;
        this.del = del;
    }
}
