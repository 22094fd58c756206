/*
 * Removes the details fragment from AlbumVideoDetailActivity. It then works out which list row
 * should hold the video. It moves the current Jzvd player into that row's video container, or
 * calls autoPlayVideo when there is no current player. Finally it reports the row's state.
 */
package com.ixveno.light.album.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;
import cn.jzvd.PlayerUtils;

import com.ixveno.light.R;

class VideoReattachTask implements Runnable {
    
    final AlbumVideoDetailActivity activity;
    
    VideoReattachTask(AlbumVideoDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.remove(activity.detailsFragment);
        // commitAllowingStateLoss lets the removal proceed even after the activity state is saved.
        transaction.commitAllowingStateLoss();
        // Without an adapter nothing is reattached, but the fragment removal above has already
        // been committed.
        if (null == activity.adapter) {
            return;
        }
        // The first visible adapter position minus the header count; subtracting it turns an
        // adapter position into a RecyclerView child index.
        int top = activity.layoutManager.findFirstVisibleItemPosition() - activity.adapter.getHeaderLayoutCount();
        if (Jzvd.CURRENT_JZVD != null && activity.adapter.getStartVideoPosition() != activity.clickPosition) {
            int state = Jzvd.CURRENT_JZVD.state;
            // Only when the current player's state is neither 0 nor -1 does clickPosition replace
            // the start position.
            if (state != 0 && state != -1) {
                activity.adapter.setStartVideoPosition(activity.clickPosition);//点击播放可见区域变化时的位置
            }
        }
        // For example, start position 5 with top 3 gives child index 2. If that row is not laid
        // out, getChildAt returns null and nothing is attached or reported.
        View child = activity.recyclerView.getChildAt(activity.adapter.getStartVideoPosition() - top);
        if (null != child) {
            if (Jzvd.CURRENT_JZVD != null) {
                ViewGroup parent = child.findViewById(R.id.rl_video_view);
                PlayerUtils.attachToContainer(Jzvd.CURRENT_JZVD, parent, R.id.normal_video_player);
            } else {
                activity.autoPlayVideo();
            }
            activity.reportState(activity.adapter.getStartVideoPosition());
        }
    }
}
