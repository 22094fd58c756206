/*
 * Option listener for the per-person amount list in TeamCreatorContractActivity that stores the
 * tapped amount text as selectedMoney and then calls updateNextButton.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.adapter.CheckableItemAdapter;

class OptionClickListener implements CheckableItemAdapter.ItemClickListener {
    final TeamCreatorContractActivity activity;

    OptionClickListener(TeamCreatorContractActivity activity) {
        this.activity = activity;
    }

    public void onClick(String moneyText) {
        switch (moneyText) {
            case "10元/人":
            case "100元/人":
            case "150元/人":
            case "20元/人":
            case "200元/人":
            case "50元/人":
            case "5元/人":
            case "500元/人":
            default:
                break;
        }

        // The raw display text, such as 50元/人, is what gets stored, for any option.
        activity.selectedMoney = moneyText;
        activity.updateNextButton();
    }
}
