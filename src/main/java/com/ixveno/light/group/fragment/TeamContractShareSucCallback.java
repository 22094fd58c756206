/*
 * Handles the share data used after a contract succeeds: it saves two images on the fragment and
 * hands them to shareContract. Loading is dismissed in onComplete, and onError calls onComplete
 * directly after its toast so the indicator also closes on failure.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareSucBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class TeamContractShareSucCallback extends BaseObserver<TeamShareSucBO> {

    private final TeamContractDetailFragment contractDetailFragment;

    TeamContractShareSucCallback(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        contractDetailFragment.dismissLoading();
    }

    @Override
    public void onSuccess(TeamShareSucBO teamShareSucBO) {
        contractDetailFragment.successShareImageUrl = teamShareSucBO.getOutShareImage();
        // The in-share image is stored as successShareTitle and passed first to shareContract; the
        // out-share image goes second as successShareImageUrl.
        contractDetailFragment.successShareTitle = teamShareSucBO.getInShareImage();
        contractDetailFragment.shareContract(contractDetailFragment.successShareTitle, contractDetailFragment.successShareImageUrl);
    }

    @Override
    public void onError(int code, String error) {
        contractDetailFragment.showToast(R.string.error_share_data_fail, false);
        this.onComplete();
    }


}
