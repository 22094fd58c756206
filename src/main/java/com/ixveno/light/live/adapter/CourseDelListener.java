package com.ixveno.light.live.adapter;

import com.ixveno.light.live.bean.LiveCourse;

/**
 * Callback that receives the LiveCourse handed to doDel.
 */
public interface CourseDelListener {

    void doDel(LiveCourse item);
}
