/*
 * Handles the share-data request for TeamDetailActivity. On success it stores both share images on
 * the activity and opens the share popup. On error it shows a toast and hides the loading
 * indicator through onComplete.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.Objects;

public final class TeamShareCallback extends BaseObserver<TeamShareBO> {
  final TeamDetailActivity activity;

  TeamShareCallback(TeamDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    super.onComplete();
    this.activity.dismissLoading();
  }

  @Override
  public void onError(int errorCode, String msg) {
    this.activity.showToast(R.string.error_share_data_fail, false);
    // onComplete is called directly so loading ends after an error too.
    this.onComplete();
  }

  @Override
  public void onSuccess(TeamShareBO teamShareBO) {
    // A null body throws here. Both images are set on the activity before showSharePopupWindow runs.
    activity.shareImage = Objects.requireNonNull(teamShareBO).getShareImage();
    activity.weixinShareImage = teamShareBO.getWeixinShareImage();
    activity.showSharePopupWindow();
  }
}
