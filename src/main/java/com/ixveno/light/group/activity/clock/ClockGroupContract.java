/*
 * Presenter contract for paged group loading; refresh restarts from the first page.
 */
package com.ixveno.light.group.activity.clock;

import com.ixveno.lightlibrary.mvp.IMvpPresenter;

public interface ClockGroupContract extends IMvpPresenter {

    void loadRecommendGroup(boolean refresh);

}
