/*
 * Starts TargetRecordListActivity from the contract detail fragment, passing GROUP_ID from the
 * host activity's current group together with the fragment's showBk and bkTime fields as SHOW_BK
 * and BK_TIME extras.
 */
package com.ixveno.light.group.fragment;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.activity.TargetRecordListActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractTargetRecordClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    ContractTargetRecordClick(TeamContractDetailFragment contractDetailFragment) {

        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        intent.setClass(contractDetailFragment.getActivity(), TargetRecordListActivity.class);
        // Requires the fragment's activity field to be a NewTeamActivity; a different host makes
        // this cast throw before the intent is started.
        intent.putExtra("GROUP_ID", ((NewTeamActivity) contractDetailFragment.activity).getCurrentGroupID());
        intent.putExtra("SHOW_BK", contractDetailFragment.showBk);
        intent.putExtra("BK_TIME", contractDetailFragment.bkTime);
        contractDetailFragment.startActivity(intent);
    }
}
