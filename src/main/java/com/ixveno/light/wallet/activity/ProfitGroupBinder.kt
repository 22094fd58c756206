/*
 * Binds the month headers drawn by the profit list's group decoration. buildGroupView fills the
 * month label and withdrawn total from the GroupItem's "name" and "extract" data and hides the
 * back view. setGroup supplies the activity's extractGroupList.
 */
package com.ixveno.light.wallet.activity

import android.view.View
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.wallet.decoration.GroupItem
import com.ixveno.light.wallet.decoration.GroupItemDecoration

class ProfitGroupBinder(private val activity: MyProfitActivity) : GroupItemDecoration.Callback {
    override fun buildGroupView(view: View?, groupItem: GroupItem?) {
        // This is a non-null cast, so the view must hold tv_mouth as a TextView or this throws.
        val month_tv = view?.findViewById<View>(R.id.tv_mouth) as TextView
        month_tv.text = groupItem?.getData("name").toString()
        val cost_tv = view?.findViewById<TextView>(R.id.tv_cost)
        val back_tv = view?.findViewById<TextView>(R.id.tv_back)
        back_tv?.setVisibility(View.GONE)
        cost_tv?.setText(
            "以提现" + groupItem?.getData("extract")
                .toString() + "T币"
        )
    }

    override fun setGroup(groupList: MutableList<GroupItem?>?) {
        // Rows are added, not replaced, so entries already in groupList stay.
        groupList?.addAll(activity.extractGroupList)
    }
}
