/*
 * Click handler that passes the contract form's state to the clock step. It copies team type,
 * name, photo, intro, start and end millis and the daily hour cap into an intent, then opens
 * TeamCreatorClockActivity.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractClockClick extends NoDoubleClickListener {
    final TeamCreatorContractActivity activity;

    ContractClockClick(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        String selectedMoney = this.activity.selectedMoney;
        // drop the three-character suffix and keep the numeric amount
        String substring = selectedMoney.substring(0, selectedMoney.length() - 3);
        Intent intent = new Intent();
        intent.putExtra("TEAM_TYPE", this.activity.teamType);
        intent.putExtra("team_name", this.activity.teamName);
        intent.putExtra("team_photo", this.activity.teamPhoto);
        intent.putExtra("team_intro", this.activity.teamIntro);
        intent.putExtra("start_day", this.activity.startMillis);
        intent.putExtra("end_day", this.activity.endMillis);
        // The trimmed amount is parsed as an int and scaled by 100, so a numeric part of 120 sends
        // 12000. A value shorter than three characters, or a prefix that is not numeric, throws
        // before any activity starts.
        intent.putExtra("checked_money", Integer.parseInt(substring) * 100);
        intent.putExtra("TEAM_DAILY_MAX_HOURS", this.activity.dailyMaxHours);
        intent.setClass(this.activity, TeamCreatorClockActivity.class);
        this.activity.startActivity(intent);
    }
}
