/*
 * Takes the loaded team members and drops the current user. It adds the rest to the selector's
 * items as view-type 2 entries, then hands the whole list to the adapter.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.ait.selector.model.AitContactItem;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

class TeamMemberListCallback implements SimpleCallback<List<TeamMember>>{
    final NimContactSelectorActivity activity;
    TeamMemberListCallback(NimContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, List<TeamMember> result, int code) {
        if (success && result != null && !result.isEmpty()) {
            // Only the first entry that matches the current account is removed. The break right
            // after remove stops the for-each from going on over a list that has just changed.
            for (TeamMember t : result) {
                if (t.getAccount().equals(NimUIKit.getAccount())) {
                    result.remove(t);
                    break;
                }
            }
            if (!result.isEmpty()) {
                activity.prepareMembers(result);
                for (TeamMember member : result) {
                    activity.items.add(new AitContactItem(2, member));
                }
            }
        }

        // This runs on every outcome, so a failed or empty load still shows the existing items.
        activity.adapter.setNewData(activity.items);
    }

}
