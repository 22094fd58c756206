/*
 * Moves focus to an EditText and asks the input method to show the soft keyboard, taking the
 * InputMethodManager from the activity reached through owner.provider.
 */
package com.ixveno.light.wallet.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean

internal class FocusEditTextRunnable(
    private val editText: EditText,
    private val owner: RechargeAdapterProvider.RechargeAdapter,
    private val viewHolder: BaseViewHolder,
    private val mealBo: RechargeSetMealAndWalletInfoBean.RechargeSetMealBO
) : Runnable {
    override fun run() {
        editText.requestFocus()
        val inputMethodManager =
            owner.provider.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Reports the view to the input method as clicked before the forced show request is made.
        inputMethodManager.viewClicked(editText)
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }
}
