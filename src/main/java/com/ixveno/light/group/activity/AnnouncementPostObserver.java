/*
 * Handles the server reply to posting a team announcement from TeamEditAnnouncementActivity. On
 * success it shows a toast and hands an OK result back to the caller. The result carries the text,
 * the post time, and the current user's nickname, avatar and id. For non-empty text it also builds
 * a team-notice update, uploads it through IMUtils, posts it on the event bus, and then closes the
 * screen. On error it shows a failure toast and runs onComplete so the loading indicator is
 * hidden.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LocalTeamUpdateBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.EventBusHelper;

class AnnouncementPostObserver extends BaseObserver<BaseBean> {
    final TeamEditAnnouncementActivity activity;
    final String announcement;
    AnnouncementPostObserver(TeamEditAnnouncementActivity activity, String announcement){
        this.activity = activity;
        this.announcement = announcement;
    }
    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        activity.showToast(R.string.error_team_announcement_fail,false);
        // onComplete is called here explicitly so the loading view from the request is dismissed
        // after a failure as well.
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        activity.showToast(R.string.had_post,true);
        Intent data = new Intent();
        data.putExtra("team_announcement",announcement);
        // The post time is the device clock in milliseconds when the reply arrives, not a time
        // sent by the server.
        data.putExtra("BUILDER_POST_TIME", System.currentTimeMillis ());
        User user = UserDaoImpl.getInstance().getUserById (BaseApplication.app.getUid());
        data.putExtra("BUILDER_NAME",user.getNickname ());
        data.putExtra("BUILDER_AVATAR",user.getAvatar ());
        data.putExtra("BUILDER_ID",BaseApplication.app.getUid ());
        // The result must be set before finish so it reaches the caller's result callback.
        activity.setResult(Activity.RESULT_OK,data);

        // An empty announcement still returns an OK result and finishes, but skips the upload and
        // the event.
        if(!TextUtils.isEmpty(announcement)){
            String announceUpdate = activity.getResources().getString(R.string.string_team_annoucement_update);
            // The localized prefix is joined with no separator, so the prefix followed by "Study
            // at 8" gives one string ending in "Study at 8".
            String desc = announceUpdate + announcement;
            LocalTeamUpdateBean localTeamUpdateBean = new LocalTeamUpdateBean();
            localTeamUpdateBean.setType(LocalTeamUpdateBean.FileDynamic.teamNotice.toString());
            localTeamUpdateBean.setDesc(desc);
            IMUtils.getInstance().uploadTeamFile( IMTeamDaoImpl.getInstance().getIMTeam(activity.groupId.intValue ()),desc,localTeamUpdateBean);
            EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_NEW_ANOUCEMENT_UPLOADED, localTeamUpdateBean));
        }

        activity.finish();
    }
}
