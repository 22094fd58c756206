/*
 * Pages through group lists, giving each request a RecommendGroupCallback that carries the refresh
 * flag.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.light.group.api.GroupHomeService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;

public class ClockGroupPresenter extends MvpPresenter<ClockGroupView> implements ClockGroupContract {

    /**
     * Next page to request. Because of the post-increment, a refresh asks for page 0 and leaves 1
     * for the following load-more.
     */
    int pageIndex = 0;

    @Override
    public void loadRecommendGroup(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
        }
        GroupHomeService.obtain().getRecommendGroupList(2, pageIndex++, new RecommendGroupCallback(this, refresh));

    }
}
