/*
 * Observer for the rename request: failure dismisses loading and shows a fixed toast, and success
 * passes the server-returned name to TeamNameUpdateTask on the main thread after 200 ms.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamModifyNameBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class TeamRenameCallback extends BaseObserver<TeamModifyNameBean> {
    final TeamUpdateNameActivity activity;

    TeamRenameCallback(TeamUpdateNameActivity activity) {
	super();
	this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
	// Loading is dismissed here directly rather than through onComplete.
	activity.dismissLoading();
	activity.showToast(R.string.error_team_name_fail, false);
    }

    @Override
    public void onSuccess(TeamModifyNameBean data) {
	String newName = data.getNewName();

	MainThreadUtils.postDelayed(new TeamNameUpdateTask(this, newName), 200);
    }

}
