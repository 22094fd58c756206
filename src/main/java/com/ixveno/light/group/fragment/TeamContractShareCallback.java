/*
 * Receives share data for the contract detail screen, keeps the getShareImage value as
 * failShareTitle and the getWeixinShareImage value as failShareImageUrl on the fragment, then
 * calls shareContract with them. onError shows a toast and then calls onComplete, which dismisses
 * the loading indicator.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class TeamContractShareCallback extends BaseObserver<TeamShareBO> {

    private final TeamContractDetailFragment contractDetailFragment;

    TeamContractShareCallback(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        contractDetailFragment.dismissLoading();
    }

    @Override
    public void onSuccess(TeamShareBO teamShareBO) {
        contractDetailFragment.failShareTitle = teamShareBO.getShareImage();
        contractDetailFragment.failShareImageUrl = teamShareBO.getWeixinShareImage();
        // Passes the fields just stored, so shareContract gets the getShareImage value first and
        // the getWeixinShareImage value second.
        contractDetailFragment.shareContract(contractDetailFragment.failShareTitle, contractDetailFragment.failShareImageUrl);
    }

    @Override
    public void onError(int code, String error) {
        contractDetailFragment.showToast(R.string.error_share_data_fail, false);
        this.onComplete();
    }
}
