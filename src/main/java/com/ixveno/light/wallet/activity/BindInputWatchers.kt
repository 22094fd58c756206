/*
 * Six text watchers, each tied to one binding screen. After every edit a watcher sets one boolean
 * on its activity to whether the field holds non-blank text, then calls judgeConfirmState so the
 * activity can re-check its flags. Only afterTextChanged does work, since it sees the final text;
 * the other two callbacks are empty. Within one screen, each watcher sets a different flag.
 */
package com.ixveno.light.wallet.activity

import android.text.Editable
import android.text.TextWatcher

// Input watchers of the two binding screens: each marks whether its field is filled in and
// re-checks the confirm button.

class UsernameWatcher(private val activity: BindPayToolActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // isNullOrBlank treats null, empty and whitespace-only text alike, so typing three spaces
        // leaves userName false, and clearing the field sets it back to false.
        activity.userName = !s.isNullOrBlank()
        activity.judgeConfirmState()
    }
}

class AccountUserWatcher(private val activity: BindPayToolActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Sets accountUser, the pay-tool screen's second flag beside userName.
        activity.accountUser = !s.isNullOrBlank()
        activity.judgeConfirmState()
    }
}

class CardUserWatcher(private val activity: BindBankCardActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // This has the same flag name as UsernameWatcher, but it is set on the bank card screen's
        // activity, so the two screens never share it.
        activity.userName = !s.isNullOrBlank()
        activity.judgeConfirmState()
    }
}

class BankCardNumberWatcher(private val activity: BindBankCardActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.bankCard = !s.isNullOrBlank()
        activity.judgeConfirmState()
    }
}

class BankNameWatcher(private val activity: BindBankCardActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.bankName = !s.isNullOrBlank()
        activity.judgeConfirmState()
    }
}

class CreateBankNameWatcher(private val activity: BindBankCardActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.createBankName = !s.isNullOrBlank()
        activity.judgeConfirmState()
    }
}
