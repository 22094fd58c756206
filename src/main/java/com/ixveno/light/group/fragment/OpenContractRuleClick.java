/*
 * Opens the contract rule page in CommonWebViewActivity on tap, passing the title from the
 * team_contract_rule_show string and the URL from UrlConfig as ACTIVITY_TITLE and ACTIVITY_URL
 * extras.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class OpenContractRuleClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    OpenContractRuleClick(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(contractDetailFragment.getActivity(), CommonWebViewActivity.class);
        // Fragment.getString needs the fragment attached to a context, so this call throws if the
        // tap is handled after the fragment is detached.
        intent.putExtra("ACTIVITY_TITLE", contractDetailFragment.getString(R.string.team_contract_rule_show));
        intent.putExtra("ACTIVITY_URL", com.ixveno.lightlibrary.net.UrlConfig.getContractRuleUrl());
        contractDetailFragment.startActivity(intent);
    }
}
