/*
 * Routes clicks on group card items to a team screen. The NoDoubleClickListener base decides when
 * onNoDoubleClick runs. Each item view carries its GroupDetailInfoBean in its tag. The view id
 * selects the type code 1, 2 or 3 passed to startTeamActivity, after the card's optional itemClick
 * gets the group id and name.
 */
package com.ixveno.lightlibrary.widget

import android.view.View

import com.ixveno.lightlibrary.ResourceIds
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean
import com.ixveno.lightlibrary.listener.NoDoubleClickListener
import com.ixveno.lightlibrary.util.NetworkClickHandler

class GroupCardItemClickListener(private val mCardView: GroupCardView) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // The cast throws if the view is null or its tag is not a GroupDetailInfoBean.
        val clickDTO = view?.tag as GroupDetailInfoBean
        // Any other view id falls through and does nothing.
        when (view.id) {
            ResourceIds.tl_group_card_item -> {
                mCardView.itemClick?.enterTeam(clickDTO.groupInfo.id,clickDTO.groupInfo.name)
                NetworkClickHandler.startTeamActivity(
                    mCardView.context, 1,
                    clickDTO.groupInfo.id, clickDTO.groupInfo.teamID, true
                )
            }
            ResourceIds.dk_group_card_item -> {
                mCardView.itemClick?.enterTeam(clickDTO.groupInfo.id,clickDTO.groupInfo.name)
                NetworkClickHandler.startTeamActivity(
                    mCardView.context, 2,
                    clickDTO.groupInfo.id, clickDTO.groupInfo.teamID, true
                )
            }
            ResourceIds.qy_group_card_item -> {
                mCardView.itemClick?.enterTeam(clickDTO.groupInfo.id,clickDTO.groupInfo.name)
                NetworkClickHandler.startTeamActivity(
                    mCardView.context, 3,
                    clickDTO.groupInfo.id, clickDTO.groupInfo.teamID, true
                )
            }

        }
    }
}
