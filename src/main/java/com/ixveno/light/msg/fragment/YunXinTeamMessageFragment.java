/*
 * Team chat fragment that offers image and video actions, labels itself by team type, and refuses
 * to send unless the user is a member of the team.
 */
package com.ixveno.light.msg.fragment;

import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.ixveno.light.R;

import java.util.ArrayList;
import java.util.List;

public class YunXinTeamMessageFragment extends YunXinMessageFragment {

    private Team team;

    @Override
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new TeamImageAction(this));
        actions.add(new TeamVideoAction(this));
        return actions;
    }

    @Override
    public String getFragmentTag() {
        // Types 3 and 2 have their own labels; any other value falls back to the discussion-group
        // label.
        if (teamType == 3) {
            TAG = "契约群群聊天页";
        } else {
            TAG = teamType == 2 ? "打卡群群聊天页" : "讨论组群聊天页";
        }
        return TAG;
    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        // The team is looked up by targetId only when setTeam has not supplied one; a failed
        // lookup stays null and is retried on the next send.
        if (team == null) {
            team = NimUIKit.getTeamProvider().getTeamById(targetId);
        }
        if (team == null || !team.isMyTeam()) {
            Toast.makeText(getActivity(), R.string.team_send_message_not_allow, Toast.LENGTH_SHORT).show();
            return false;
        }
        return super.isAllowSendMessage(message);
    }

    public void setTeam(Team team) {
        this.team = team;
    }

}
