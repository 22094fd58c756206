package com.ixveno.light.group.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ixveno.light.R;

/**
 * Watches the group name field of the naming and the renaming screens. Renaming: confirm is
 * enabled for a non-blank name and the counter shows its trimmed length. Naming a new group: the
 * next step needs a non-blank name and an intro.
 */
final class TeamNameTextWatcher implements TextWatcher {
    private TeamCreatorSettingNameActivity creatorActivity;
    private TeamUpdateNameActivity updateActivity;

    TeamNameTextWatcher(TeamCreatorSettingNameActivity activity) {
        this.creatorActivity = activity;
    }

    TeamNameTextWatcher(TeamUpdateNameActivity activity) {
        this.updateActivity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String name = editable.toString().trim();
        if (updateActivity != null) {
            boolean enabled = !TextUtils.isEmpty(name);
            updateActivity.rightButton.setEnabled(enabled);
            updateActivity.nextLayout.setEnabled(enabled);
            updateActivity.nameNumView.setText(String.format(updateActivity.getString(R.string.team_name_num), name.length()));
        } else {
            boolean enabled = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(creatorActivity.teamIntro);
            creatorActivity.rightTextView.setEnabled(enabled);
            creatorActivity.nextLayout.setEnabled(enabled);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
