package com.ixveno.light.live.bean;

import com.ixveno.lightlibrary.bean.BaseBean;

import java.util.ArrayList;

/**
 * One page of a paid live's outline.
 */
public class LiveCourseBean extends BaseBean {
    private ArrayList<LiveCourse> list;

    public ArrayList<LiveCourse> getList() {
        return list;
    }
}
