/*
 * Declares the three loads the contract group presenter runs for the activity screen.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.lightlibrary.mvp.IPresenter;

interface ContractGroupLoader extends IPresenter {
    void loadBarrage();

    void loadInfo();

    void loadRecommendGroup(boolean refresh);
}
