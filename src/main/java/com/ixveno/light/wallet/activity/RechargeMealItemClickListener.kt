/*
 * Handles taps on recharge meal items and keeps at most one entry selected in the adapter. A newly
 * tapped item clears the previous selection, becomes selected, and has its id recorded on the
 * activity. Items with id -1 skip the charge-button and keyboard update and record id 0 instead.
 */
package com.ixveno.light.wallet.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.ViewIds
import com.ixveno.light.bean.RechargeSetMealAndWalletInfoBean

internal class RechargeMealItemClickListener(private val activity: WalletChargeActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val bo = adapter.data[position] as RechargeSetMealAndWalletInfoBean.RechargeSetMealBO
        // id 不为 -1 时才更新充值按钮状态并收起键盘
        if (bo.id != -1) {
            // The charge button follows the agreement checkbox here, not the selection itself.
            activity.findViewById<TextView>(ViewIds.tv_charge).isEnabled = activity.findViewById<CheckBox>(ViewIds.cb_agree).isChecked
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
        if (!bo.isSelected) {
            // For example, tapping an item with id 5 stores 5, while tapping the id -1 item stores
            // 0.
            activity.selectedSetMealId = if (bo.id == -1) 0 else bo.id
            (adapter.data as List<RechargeSetMealAndWalletInfoBean.RechargeSetMealBO>)
                .find { it.isSelected }
                ?.isSelected = false
            // The old selection is cleared before this one is set, so the list never holds two
            // selected items.
            bo.isSelected = true
            activity.mAdapter.notifyDataSetChanged()
        } else {
            // 已选中且 id 为 -1 时刷新列表
            if (bo.id == -1) {
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
