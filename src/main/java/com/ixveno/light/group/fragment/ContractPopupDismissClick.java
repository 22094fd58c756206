/*
 * Closes the fragment's tip popup on tap, reading the shared tipPopup field at click time instead
 * of keeping its own reference to the popup.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractPopupDismissClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    ContractPopupDismissClick(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The null check comes first so a tap before the popup exists does nothing, and dismiss is
        // skipped when the popup is already hidden.
        if (contractDetailFragment.tipPopup != null && contractDetailFragment.tipPopup.isShowing()) {
            contractDetailFragment.tipPopup.dismiss();
        }
    }
}
