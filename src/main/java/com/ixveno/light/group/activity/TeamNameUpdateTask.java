/*
 * Delayed step after a successful team rename: it pushes the new name to the IM team, the local
 * team table, a channel-list broadcast and an EventBus event, then returns it to the caller and
 * closes the rename screen.
 */
package com.ixveno.light.group.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.HashMap;

class TeamNameUpdateTask implements Runnable {
    final String newName;

    final TeamRenameCallback owner;

    TeamNameUpdateTask(TeamRenameCallback callback, String newNameStr) {
	this.owner = callback;
	this.newName = newNameStr;
    }

    @Override
    public void run() {
	Intent intent = new Intent();
	intent.putExtra("team_name", newName);

	IMUtils.getInstance().changeTeamName(newName, owner.activity.getTeamId());

	IMTeamDaoImpl.getInstance().updateIMTeamName(owner.activity.getTeamId(), newName);
	owner.activity.sendBroadcast(new Intent("lightBROADCAST_IM_CHANNEL_ITEM_UPDATE"));

	HashMap<Integer, String> data = new HashMap<>();
	// The payload maps group id to the new name, the same map shape as the avatar-change event.
	data.put(owner.activity.groupId, newName);
	EventBusHelper.post(new EventMessage<HashMap<Integer, String>>(EventCodes.EVENT_TEAM_NAME_CHANGE, data));

	// The result must be set before finish so the caller receives the team_name extra.
	owner.activity.setResult(Activity.RESULT_OK, intent);
	owner.activity.finish();
    }
}
