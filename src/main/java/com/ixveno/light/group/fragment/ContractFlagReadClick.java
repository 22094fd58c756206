/*
 * Click listener that checks the fragment's earlyHasGoal flag on each tap; the branch taken for a
 * true flag has an empty body, so neither outcome changes anything.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractFlagReadClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    ContractFlagReadClick(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (contractDetailFragment.earlyHasGoal) {
        }
    }
}
