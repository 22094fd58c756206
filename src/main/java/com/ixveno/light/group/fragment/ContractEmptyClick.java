/*
 * Click listener bound to a TeamContractDetailFragment whose onNoDoubleClick body is empty, so a
 * tap on its view runs no fragment action.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractEmptyClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    ContractEmptyClick(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
