/*
 * View callbacks for group page results and failures; refresh tells the view whether to replace or
 * append.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

public interface ClockGroupView extends MvpView2 {

    void onRequestRecommendGroup(GroupsResponseBean responseBean, boolean refresh);

    void onRequestFail(boolean refresh);
}
