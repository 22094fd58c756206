/*
 * Starts a video card in the learning hall list when the fragment's isPlayVideo reports true, and
 * saves the play-video setting as false once a player is found. When the fragment has recorded
 * visible items, it scans them for positions 0 or 1 that hold a type 13 card and starts the player
 * in that list child. Otherwise it tries the first list child and, if that has no player, the
 * second.
 */
package com.ixveno.light.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.AppSettings;

public final class VideoAutoPlayRunnable implements Runnable {
    final LearningHallFragment fragment;

    VideoAutoPlayRunnable(LearningHallFragment learningHallFragment) {
        this.fragment = learningHallFragment;
    }

    @Override
    public void run() {
        View childAt;
        LearningHallFragment learningHallFragment = this.fragment;
        Jzvd video = null;
        if (!learningHallFragment.isPlayVideo()) {
            return;
        }
        // When visiableItem is non-empty, this branch runs and returns afterwards, so the
        // first-child and second-child fallback runs only when that list is empty.
        if (learningHallFragment.visiableItem.size() > 0) {
            for (Integer num : learningHallFragment.visiableItem) {
                // Only positions 0 and 1 are considered, and only when the adapter item there is
                // card type 13. For example, visible items {0, 3} with a type 13 card at 0 start
                // the player in child 0 and ignore 3.
                if (((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)) && ((StudyAndLifeBO) learningHallFragment.getAdapter().getData().get(num.intValue())).getCardType() == 13) {
                    Jzvd itemVideo = null;
                    View view = learningHallFragment.getView();
                    ViewGroup list;
                    // A missing root view, list or child leaves itemVideo null, so nothing starts
                    // for that position.
                    if (view != null && (list = (RecyclerView) view.findViewById(ViewIds.rv_list)) != null
                            && (childAt = list.getChildAt(num.intValue())) != null) {
                        itemVideo = (JzvdStd) childAt.findViewById(R.id.normal_video_player);
                    }
                    if (itemVideo != null) {
                        itemVideo.startVideo();
                    }
                    // isPlayVideo is checked again here, after startVideo, before the setting is
                    // saved as false.
                    if (itemVideo != null && learningHallFragment.isPlayVideo()) {
                        AppSettings.getInstance().savePlayVideo(false);
                    }
                }
            }
            return;
        }
        View rootForFirst = learningHallFragment.getView();
        ViewGroup listForFirst;
        View firstChild;
        if (rootForFirst != null && (listForFirst = (RecyclerView) rootForFirst.findViewById(ViewIds.rv_list)) != null
                && (firstChild = listForFirst.getChildAt(0)) != null) {
            // A first child without a normal_video_player view yields null, which leads to the
            // second-child attempt.
            video = (JzvdStd) firstChild.findViewById(R.id.normal_video_player);
        }
        if (video != null) {
            // In this branch the setting is saved before startVideo runs.
            if (learningHallFragment.isPlayVideo()) {
                AppSettings.getInstance().savePlayVideo(false);
            }
            video.startVideo();
            return;
        }
        // No player in the first child, try the second one
        View rootForSecond = learningHallFragment.getView();
        if (rootForSecond != null) {
            ViewGroup listForSecond = (RecyclerView) rootForSecond.findViewById(ViewIds.rv_list);
            if (listForSecond != null) {
                View secondChild = listForSecond.getChildAt(1);
                if (secondChild != null) {
                    video = (JzvdStd) secondChild.findViewById(R.id.normal_video_player);
                }
            }
        }
        // When the second child also has no player, the run ends without playing anything.
        if (video != null && learningHallFragment.isPlayVideo()) {
            AppSettings.getInstance().savePlayVideo(false);
        }
        if (video != null) {
            video.startVideo();
        }
    }
}
