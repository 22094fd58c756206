/*
 * Implements GroupCardView's item-click callback for GroupFeedAdapter. enterTeam receives the
 * group id and team id.
 */
package com.ixveno.light.group.adapter;

import com.ixveno.lightlibrary.widget.GroupCardView;

class GroupCardEnterTeamListener implements GroupCardView.ItemClick {
    final GroupFeedAdapter adapter;

    GroupCardEnterTeamListener(GroupFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // com.ixveno.lightlibrary.widget.GroupCardView.ItemClick
    public void enterTeam(int groupId, String teamId) {
    }
}
