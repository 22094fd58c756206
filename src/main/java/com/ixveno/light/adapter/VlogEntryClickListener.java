/*
 * Opens the long-video list screen for a feed card unless the intercom is floating, first logging
 * a tracking event and storing the clicked position on the adapter. The card, its id, the page
 * source and that position travel to the screen as intent extras.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VlogEntryClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;

    final StudyAndLifeBO item;

    final StudyAndLifeAdapter.MyViewHolder holder;

    final StudyAndLifeBO.CardData cardData;

    VlogEntryClickListener(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO item, StudyAndLifeAdapter.MyViewHolder holder, StudyAndLifeBO.CardData cardData) {
        this.adapter = studyAndLifeAdapter;
        this.item = item;
        this.holder = holder;
        this.cardData = cardData;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // With the intercom floating the click is ignored entirely, with no tracking or position
        // update.
        if (BaseApplication.isIntercomFloating()) {
            return;
        }

        String fromPage = BaseApplication.app.getFromPage();
        String pageSource = adapter.getPageSource();
        String objectId = String.valueOf(item.getCardData().getId());
        String authorId = String.valueOf(item.getCardData().getAuthor().id);
        StatusInfoBean statusInfo = item.getCardData().getAuthor().getStatusInfo();
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        EventTracker.pageClickEvent(fromPage, pageSource, "长视频", objectId, authorId, statusInfo.getStudyInfo(), "", "");

        adapter.setClickedPosition(holder.getAdapterPosition());
        // Checked again just before navigation; if the flag turned on meanwhile, the click is
        // tracked and its position stored but no screen opens.
        if (BaseApplication.isIntercomFloating()) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(adapter.getContext(), VlogListActivity.class);
        intent.putExtra("STUDY_DIARY_BO", cardData);
        intent.putExtra("STUDY_DIARY_ID", cardData.getId());
        intent.putExtra("pageSource", adapter.getPageSource());
        // Reads back the position stored above, so feedSn equals the holder's adapter position at
        // click time.
        intent.putExtra("feedSn", adapter.getClickedPosition());
        adapter.getContext().startActivity(intent);
    }
}
