/*
 * Reacts to pager page changes in NewTeamActivity and ignores scroll events. Each selection syncs
 * the tab strip, toggles the learning pendant and the message input, and releases all Jzvd video
 * players.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.netease.nim.uikit.message.ReFreshManage;
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment;

class NewTeamPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewTeamActivity activity;

    NewTeamPageChangeListener(NewTeamActivity newTeamActivity) {
        this.activity = newTeamActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab strip in step with the pager. Page 1 shows the pendant only while roomTotal
     * is positive; every other page hides it.
     */
    @Override
    public void onPageSelected(int pos) {
        activity.tabLayout.setCurrentTab(pos);
        if (pos == 1 && activity.roomTotal > 0) {
            activity.learningPendant.setVisibility(View.VISIBLE);
        } else {
            activity.learningPendant.setVisibility(View.GONE);
        }
        // On page 0 the team is marked read and the input bar is shown. Other pages hide the bar
        // and pause the message fragment if it is a YunXinTeamMessageFragment. They also clear the
        // refresh model's contact ID and broadcast that model through ReFreshManage.
        if (pos == 0) {
            activity.markTeamRead();
            activity.textMessageLayout.setVisibility(View.VISIBLE);
        } else {
            activity.textMessageLayout.setVisibility(View.GONE);
            Fragment fragment = activity.getMessagefragment();
            if (fragment instanceof YunXinTeamMessageFragment) {
                YunXinTeamMessageFragment yunXinTeamMessageFragment = (YunXinTeamMessageFragment) fragment;
                yunXinTeamMessageFragment.onPause();
            }
            activity.refreshModel.setContactID("");
            ReFreshManage.getReFreshManage().notifyDataSetChange(activity.refreshModel);
        }
        // This runs on every selection, so a video playing on the page being left stops.
        Jzvd.releaseAllVideos();
    }
}
