/*
 * Inflates view_team_chat_title into itself and exposes its child views through getters, so a host
 * can wire the clicks. setData fills in the name, picks the type icon from the group type, and
 * shows the dot only when the viewer is a member, report mode is off and AppSettings reports a
 * latest feed message for the group. Call setMIsReport before setData, because both setData and
 * updateRightTextView read the flag at the moment they are called.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.util.AppSettings;

/**
 * Title bar of a group chat: back, group type icon, group name, a dot for new member dynamics and
 * the entry to the group data. In report mode (and for non-members) the dot stays hidden.
 */
public class TeamChatTitleView extends FrameLayout {
    private final View backView;
    private final ImageView teamTypeView;
    private final TextView teamNameView;
    private final View newMsgView;
    private final View detailView;
    private boolean mIsReport;

    public TeamChatTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated layout to this FrameLayout, so the findViewById
        // calls below search its children.
        LayoutInflater.from(context).inflate(R.layout.view_team_chat_title, this, true);
        backView = findViewById(R.id.team_back_fl);
        teamTypeView = findViewById(R.id.team_type_iv);
        teamNameView = findViewById(R.id.team_name_tv);
        newMsgView = findViewById(R.id.iv_new_msg);
        detailView = findViewById(R.id.team_data_tv);
    }

    public View getBackView() {
        return backView;
    }

    public View getDetailView() {
        return detailView;
    }

    public TextView getTeamNameView() {
        return teamNameView;
    }

    public ImageView getTeamTypeView() {
        return teamTypeView;
    }

    public View getNewMsgView() {
        return newMsgView;
    }

    public void setMIsReport(boolean isReport) {
        this.mIsReport = isReport;
    }

    /**
     * Hides the new-dynamics dot in report mode.
     */
    public void updateRightTextView() {
        // This only hides the dot. Turning report mode off does not bring the dot back until
        // setData runs again.
        if (mIsReport) {
            newMsgView.setVisibility(GONE);
        }
    }

    public void updateTeamName(String name) {
        teamNameView.setText(name);
        teamNameView.setVisibility(VISIBLE);
    }

    public void setData(GroupInfoBO groupInfo, ClockInGroupBO clockInGroup) {
        // This form treats the viewer as a member.
        setData(groupInfo, clockInGroup, true);
    }

    /**
     * isMember false (a preview for non-members) hides the new-dynamics dot.
     */
    public void setData(GroupInfoBO groupInfo, ClockInGroupBO clockInGroup, boolean isMember) {
        updateTeamName(groupInfo.getName());
        int type = groupInfo.getType();
        teamTypeView.setVisibility(VISIBLE);
        // Type 2 gets the clock icon and 3 the contract icon. Every other value, 0 included, gets
        // the discussion icon.
        if (type == 2) {
            teamTypeView.setImageResource(R.drawable.team_clock_icon);
        } else if (type == 3) {
            teamTypeView.setImageResource(R.drawable.team_contract_icon);
        } else {
            teamTypeView.setImageResource(R.drawable.team_discussion_icon_y);
        }
        // The checks short-circuit, so the AppSettings lookup runs only for members outside report
        // mode.
        boolean newDynamics = isMember && !mIsReport && AppSettings.hasLatestFeedMsg(groupInfo.getTeamID());
        newMsgView.setVisibility(newDynamics ? VISIBLE : GONE);
    }
}
