/*
 * Takes the share data for the clock detail screen, stores its two image values in the fragment
 * and opens the share popup. Loading is dismissed in onComplete, and onError calls onComplete
 * itself after its toast so failure also clears it.
 */
package com.ixveno.light.group.fragment;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class TeamClockShareCallback extends BaseObserver<TeamShareBO> {

    private final TeamClockDetailFragment clockDetailFragment;

    TeamClockShareCallback(TeamClockDetailFragment clockDetailFragment) {
        this.clockDetailFragment = clockDetailFragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        clockDetailFragment.dismissLoading();
    }

    @Override
    public void onSuccess(TeamShareBO teamShareBO) {
        // Skips the update when the fragment has no activity or it has been destroyed, so no popup
        // is shown for a screen that is gone.
        if (clockDetailFragment.getActivity() == null) {
            return;
        }
        if (clockDetailFragment.getActivity().isDestroyed()) {
            return;
        }
        // getShareImage goes into miniProgramUrl and getWeixinShareImage into miniProgramImageUrl,
        // both set before showSharePopupWindow runs.
        clockDetailFragment.miniProgramUrl = teamShareBO.getShareImage();
        clockDetailFragment.miniProgramImageUrl = teamShareBO.getWeixinShareImage();
        clockDetailFragment.showSharePopupWindow();
    }

    @Override
    public void onError(int code, String error) {
        clockDetailFragment.showToast(R.string.error_share_data_fail, false);
        this.onComplete();
    }
}
