/*
 * Click listener holding a TeamContractDetailFragment reference but with an empty onNoDoubleClick,
 * so taps on its view change no state.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractEmptyClickAlt extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    ContractEmptyClickAlt(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
