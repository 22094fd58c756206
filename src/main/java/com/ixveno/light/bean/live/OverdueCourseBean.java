package com.ixveno.light.bean.live;

import com.ixveno.lightlibrary.bean.BaseBean;

/**
 * Whether the user has a paid live course that is past its time and still not started.
 */
public class OverdueCourseBean extends BaseBean {

    private boolean has_overdue_course;

    public boolean getHas_overdue_course() {
        return has_overdue_course;
    }
}
