package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the name field of the contract-group naming screen. The next step needs a non-blank
 * name, an intro of 1 to 500 characters and a chosen photo (the intro watcher checks the same).
 */
final class ContractTeamNameTextWatcher implements TextWatcher {
    final TeamCreatorSettingNameContractActivity activity;

    ContractTeamNameTextWatcher(TeamCreatorSettingNameContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int introLength = activity.teamIntroEdit.getText().length();
        boolean enabled = !TextUtils.isEmpty(editable.toString().trim())
                && introLength > 0 && introLength <= 500
                && !TextUtils.isEmpty(activity.groupPhotoPath);
        activity.rightTextView.setEnabled(enabled);
        activity.nextLayout.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
