/*
 * Orders team members by the first letter of the pinyin form of their team display name, using the
 * activity's pinyin helper.
 */
package com.ixveno.light.msg.activity;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;

class TeamMemberNameComparator implements Comparator<TeamMember> {
    final NimContactSelectorActivity activity;
    TeamMemberNameComparator(NimContactSelectorActivity activity) {
        this.activity = activity;
    }


    @Override
    public int compare(TeamMember o1, TeamMember o2) {
        // Null members sort before non-null ones, and two nulls compare equal.
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }

        String name1 = TeamHelper.getTeamMemberDisplayName(o1.getTid(), o1.getAccount());
        String name2 = TeamHelper.getTeamMemberDisplayName(o2.getTid(), o2.getAccount());
        // substring(0, 1) needs a non-empty pinyin string. Upper-casing the initial keeps letter
        // case from affecting the order.
        String initial1 = activity.pinyinHelper.getSelling(name1).substring(0, 1).toUpperCase();
        String initial2 = activity.pinyinHelper.getSelling(name2).substring(0, 1).toUpperCase();

        // Initials containing '#' sort ahead of letters. For example, '#' against 'A' returns -1,
        // while 'B' against 'A' falls through to compareTo and returns 1.
        if (initial1.contains("#") && initial2.contains("#")) {
            return 0;
        } else if (initial1.contains("#")) {
            return -1;
        } else if (initial2.contains("#")) {
            return 1;
        }

        return initial1.compareTo(initial2);

    }
}
