/*
 * Starts each network request for the contract group screen with a callback that reports back to
 * the attached view. Barrage and info loads are skipped silently when there is no network.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.light.group.api.GroupHomeService;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.util.SystemUtils;

public class ContractGroupPresenter extends MvpPresenter<ContractGroupView> implements ContractGroupLoader {
    String keyword = "";

    @Override
    public void loadBarrage() {
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        GroupHomeService.obtain().getContractBarrage(new ContractBarrageCallback(this));
    }

    @Override
    public void loadInfo() {
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        GroupHomeService.obtain().getContractChallenge(new ContractChallengeCallback(this));
    }

    /**
     * Next recommended page to request. A refresh resets it to 0, sends page 0 and leaves it at 1,
     * so the next load-more asks for page 1.
     */
    int page;

    @Override
    public void loadRecommendGroup(boolean refresh) {
        if (refresh) {
            page = 0;
        }
        GroupHomeService.obtain().getRecommendGroupList(3, page++, new RecommendGroupCallback(this,refresh));
    }
}
