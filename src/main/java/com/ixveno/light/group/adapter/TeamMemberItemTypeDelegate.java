/*
 * Lets the multi-type adapter pick each row's view type by calling
 * TeamMemberStudyAdapter.getItemTypeOf on the item at that position, so the layout choice and
 * TeamMemberClickListener share one type rule.
 */
package com.ixveno.light.group.adapter;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

class TeamMemberItemTypeDelegate extends BaseMultiTypeDelegate<Object> {

    final TeamMemberStudyAdapter studyAdapter;

    TeamMemberItemTypeDelegate(TeamMemberStudyAdapter studyAdapter) {
        this.studyAdapter = studyAdapter;
    }

    @Override
    public int getItemType(List<?> t, int position) {
        return studyAdapter.getItemTypeOf(t.get(position));
    }
}
