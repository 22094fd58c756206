/*
 * Opens the contract rules page in the shared web view activity.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.net.ContractUrlHelper;

class ContractRuleClick extends NoDoubleClickListener {
    final TeamContractInviteActivity activity;

    ContractRuleClick(TeamContractInviteActivity teamContractInviteActivity) {
        this.activity = teamContractInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        // The page is described by two extras: ACTIVITY_TITLE holds a localized title, and
        // ACTIVITY_URL holds the URL that ContractUrlHelper gives at click time.
        intent.setClass(this.activity, CommonWebViewActivity.class);
        intent.putExtra("ACTIVITY_TITLE", this.activity.getString(R.string.team_contract_rule_show));
        intent.putExtra("ACTIVITY_URL", ContractUrlHelper.getContractRuleUrl());
        this.activity.startActivity(intent);
    }
}
