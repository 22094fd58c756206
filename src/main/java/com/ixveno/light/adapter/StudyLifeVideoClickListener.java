/*
 * Opens the content of a study-and-life video card on click. Nothing happens while
 * BaseApplication.isIntercomFloating() is true. Otherwise it logs a "长视频" event and pauses the
 * inline JzvdStd player if it is playing. Cards of type 4 then go to the adapter's jumpToDiary,
 * and any other type opens VlogListActivity with the card, its id, the page source and the feed
 * position as extras.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class StudyLifeVideoClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;
    final JzvdStd videoPlayer;
    final StudyAndLifeBO.CardData cardData;
    final StudyAndLifeAdapter.MyViewHolder viewHolder;

    StudyLifeVideoClickListener(final StudyAndLifeAdapter adapter, final StudyAndLifeBO item, final JzvdStd videoPlayer, final StudyAndLifeBO.CardData cardData, final StudyAndLifeAdapter.MyViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.videoPlayer = videoPlayer;
        this.cardData = cardData;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        // Checked before logging, so no click event is recorded while it is true.
        if (BaseApplication.isIntercomFloating()) {
            return;
        }

        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), adapter.getPageSource(), "长视频", String.valueOf(item.getCardData().getId()), String.valueOf(item.getCardData().getAuthor().id), item.getCardData().getAuthor().getStatusInfo().getStudyInfo(), "", "");

        // pause the inline player if it is still running before leaving the list
        if (videoPlayer != null && videoPlayer.state == Jzvd.STATE_PLAYING) {
            if (videoPlayer.mediaInterface != null) {
                videoPlayer.mediaInterface.pause();
                // After pausing, both this player's state and Jzvd's shared
                // ON_PLAY_PAUSE_TMP_STATE are set to 5; with a null mediaInterface the player is
                // left untouched.
                videoPlayer.state = 5;
                Jzvd.ON_PLAY_PAUSE_TMP_STATE = 5;
            }
        }

        if (cardData.getType() == 4) {
            adapter.jumpToDiary(cardData.getId(), viewHolder.getAdapterPosition(), cardData);
        } else {
            if (BaseApplication.isIntercomFloating()) {
                return;
            }
            Intent i = new Intent();
            // The position is stored on the adapter first, and the feedSn extra reads that same
            // stored value back.
            adapter.setClickedPosition(viewHolder.getAdapterPosition());
            i.setClass(adapter.getContext(), VlogListActivity.class);
            i.putExtra("STUDY_DIARY_BO", cardData);
            i.putExtra("STUDY_DIARY_ID", cardData.getId());
            i.putExtra("pageSource", adapter.getPageSource());
            i.putExtra("feedSn", adapter.getClickedPosition());
            adapter.getContext().startActivity(i);
        }
    }
}
