/*
 * Handles the charge button with double-click protection. It stores the adapter's selected meal on
 * the activity, and only when that meal's price is above zero does it hide the soft keyboard and
 * show the activity's charge dialog.
 */
package com.ixveno.light.wallet.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class ChargeButtonClickListener(private val activity: WalletChargeActivity) : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        val list = activity.mAdapter.data as List<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO>
        // With nothing selected, selectedSetMeal becomes null and the dialog is skipped; a price
        // of 0 is skipped too.
        activity.selectedSetMeal = list.find { it.isSelected }
        // 选中套餐的价格大于 0 时，收起键盘并显示充值对话框
        if (activity.selectedSetMeal != null && activity.selectedSetMeal!!.price > 0) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            activity.getChargeDialog().show()
        }
    }
}
