/*
 * Copies the adapter's page source into the shared PageSourceHolder when a group card reports that
 * a team is being entered. The team id and name are not used.
 */
package com.ixveno.light.adapter.diary;

import com.ixveno.lightlibrary.analytics.PageSourceHolder;
import com.ixveno.lightlibrary.widget.GroupCardView;

/**
 * description: 分享Group 进入时记录页面来源
 */
class ShareGroupEnterListener implements GroupCardView.ItemClick {

    final ShareAdapter adapter;

    ShareGroupEnterListener(ShareAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void enterTeam(int teamId, String teamName) {
        PageSourceHolder.pageSource = adapter.pageSource;
    }
}
