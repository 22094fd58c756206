/*
 * Callbacks through which the request observers report to the screen. The recommended-group
 * success and failure carry a refresh flag that tells a reset apart from an appended page.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.group.bean.ContractBarrageBean;
import com.ixveno.light.group.bean.ContractChallengeBean;
import com.ixveno.light.group.bean.GroupsResponseBean;
import com.ixveno.lightlibrary.mvp.MvpView2;

interface ContractGroupView extends MvpView2 {
    void onRequestBarrage(ContractBarrageBean response);

    void onRequestBarrageFail();

    void onRequestFail(boolean refresh);

    void onRequestInfo(ContractChallengeBean response);

    void onRequestInfoFail();

    void onRequestRecommendGroup(GroupsResponseBean bean, boolean refresh);
}
