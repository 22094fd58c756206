package com.ixveno.light.group.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixveno.light.R;

/**
 * Enables the quit button only while the typed text equals the phrase highlighted in the popup
 * title (characters 7 to 11 of str_quit_team_title).
 */
final class QuitConfirmTextWatcher implements TextWatcher {
    final QuitTeamPopupWindow popup;
    final TextView confirmView;

    QuitConfirmTextWatcher(QuitTeamPopupWindow popup, TextView confirmView) {
        this.popup = popup;
        this.confirmView = confirmView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String phrase = confirmView.getContext().getString(R.string.str_quit_team_title).substring(7, 12);
        confirmView.setEnabled(phrase.equals(editable.toString().trim()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
