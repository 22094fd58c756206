package com.ixveno.light.wallet.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixveno.light.ViewIds;

import kotlin.text.StringsKt;

/**
 * Watches the withdrawal amount and drives the confirm button.
 */
public final class MoneyInputWatcher implements TextWatcher {
    final GetCashActivity activity;

    public void afterTextChanged(Editable s) {
        // Strips one leading zero and keeps the cursor at the end. setText fires this again, so
        // "005" becomes "05" and then "5". A lone "0" is kept; the length is checked first, so an
        // emptied field is not read.
        if (s != null && s.length() > 1 && StringsKt.first(s) == '0' && s.charAt(1) != '.') {
            ((EditText) this.activity.findViewById(ViewIds.tv_money)).setText(s.subSequence(1, s.length()).toString());
            ((EditText) this.activity.findViewById(ViewIds.tv_money)).setSelection(s.length() - 1);
        } else {
            GetCashActivity cashActivity = this.activity;
            boolean confirmEnabled = false;
            try {
                // The typed amount is the one sent; confirm needs it positive and a card id other
                // than 0.
                cashActivity.setMoney(Float.parseFloat(String.valueOf(s)));
                if (cashActivity.getMoney() > 0 && this.activity.getCardId() != 0) {
                    confirmEnabled = true;
                }
            } catch (NumberFormatException e) {
                // empty or incomplete amount keeps the confirm button disabled
            }

            cashActivity.judgeConfirmState(confirmEnabled);
        }

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    MoneyInputWatcher(GetCashActivity activity) {
        this.activity = activity;
    }
}
