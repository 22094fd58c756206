/*
 * Reacts to tab changes on the user home page pager. It records the tab in initialTab, releases
 * all Jzvd videos and loads the first page of that tab's list only if it has not been requested
 * yet.
 */
package com.ixveno.light.activity;

import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

class UserHomePageTabListener implements ViewPager.OnPageChangeListener {

    final UserHomePageActivity activity;

    UserHomePageTabListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.initialTab = position;
        // Runs on every page change, so a video playing in the tab being left does not keep
        // playing.
        Jzvd.releaseAllVideos();
        // Tabs 0 to 3 map to vlogs, dynamics, diary feeds and likes. Each flag keeps a revisited
        // tab from loading again, and any other position only updates initialTab.
        if (position == 0) {
            if (!activity.vlogRequested) {
                activity.loadVlogFrom(0, "onPageSelected");
            }
        } else if (position == 1) {
            if (!activity.dynamicRequested) {
                activity.loadDynamicList(0);
            }
        } else if (position == 2) {
            if (!activity.diaryRequested) {
                activity.loadHomePageFeeds(0);
            }
        } else if (position == 3) {
            if (!activity.likeRequested) {
                activity.loadLikeList(0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
