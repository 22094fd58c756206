/*
 * Handles the server reply to a team intro change. On success it returns the new intro to the
 * caller as RESULT_OK, pushes it to the IM team and posts an intro-update event keyed by group id.
 * It then closes the screen. On error it shows a toast and ends the loading state.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.HashMap;

/**
 * 修改群简介
 */
class TeamIntroUpdateCallback extends BaseObserver<BaseBean> {
  final TeamUpdateIntroActivity activity;
  final String intro;

  TeamIntroUpdateCallback(TeamUpdateIntroActivity activity, String intro) {
    this.activity = activity;
    this.intro = intro;
  }

  @Override
  public void onComplete() {
    super.onComplete();
    activity.dismissLoading();
  }

  @Override
  public void onError(int code, String e) {
    activity.showToast(R.string.error_team_desc_fail,false);
    // onComplete is called directly so the loading dialog closes after an error too.
    onComplete();
  }

  @Override
  public void onSuccess(BaseBean baseBean) {
    Intent intent = new Intent();
    intent.putExtra("team_intro", intro);
    // The result is set before finish, so the opener receives team_intro with RESULT_OK.
    activity.setResult(Activity.RESULT_OK, intent);

    //修改群简介
    IMUtils.getInstance().changeIntroduce(intro, activity.getTeamId());

    HashMap data = new HashMap<>();
    // The event payload maps groupId to the new intro text.
    data.put(activity.groupId, intro);
    EventMessage eventMessage = new EventMessage<>(EventCodes.EVENT_TEAM_UPDATE_INTOR, data);
    EventBusHelper.post(eventMessage);

    activity.finish();
  }
}
