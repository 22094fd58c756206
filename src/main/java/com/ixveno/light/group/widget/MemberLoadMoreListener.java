/*
 * Bridges the list adapter's load-more event to TeamMemberStudyView, asking for the next page from
 * the view's current tail id.
 */
package com.ixveno.light.group.widget;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class MemberLoadMoreListener implements OnLoadMoreListener {

    MemberLoadMoreListener(TeamMemberStudyView view) {
        this.view = view;

    }

    @Override
    public final void onLoadMore() {
        this.view.getMemberStudyList(this.view.getMTailID());

    }

    final TeamMemberStudyView view;
}
