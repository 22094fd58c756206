/*
 * Handles a debounced tap on a study-and-life card by logging a page-click analytics event about
 * the card and its author, then asking the adapter to open the diary. The analytics ids come from
 * item's card data, while the jump uses the separately passed cardData and the holder's position
 * read at tap time.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class StudyAndLifeFeedClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;
    final StudyAndLifeBO.CardData cardData;
    final StudyAndLifeAdapter.MyViewHolder holder;

    StudyAndLifeFeedClickListener(StudyAndLifeAdapter adapterVar, StudyAndLifeBO studyAndLifeBO, StudyAndLifeBO.CardData cardData, StudyAndLifeAdapter.MyViewHolder myViewHolder) {
        super();
        this.adapter = adapterVar;
        this.item = studyAndLifeBO;
        this.cardData = cardData;
        this.holder = myViewHolder;
    }
    
    @Override
    public void onNoDoubleClick(View view) {
         // The global application object and the author's status info are each checked with a
         // Kotlin intrinsic, which throws if the value is null, before the event is sent.
         BaseApplication application = BaseApplication.app;
            Intrinsics.checkExpressionValueIsNotNull(application, "BaseApplication.app");
            String fromPage = application.getFromPage();
            String pageSource = this.adapter.getPageSource();
            String objectId = String.valueOf(this.item.getCardData().getId());
            String authorId = String.valueOf(this.item.getCardData().getAuthor().id);
            StudyDiaryUserBO author = this.item.getCardData().getAuthor();
            Intrinsics.checkExpressionValueIsNotNull(author, "item.cardData.author");
            StatusInfoBean statusInfo = author.getStatusInfo();
            Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
            // The event takes six values: the source page, the adapter's page source, a fixed
            // content-type label, the card id, the author id and the author's study info.
            EventTracker.pageClickEvent(fromPage, pageSource, "图文", objectId, authorId, statusInfo.getStudyInfo());
            this.adapter.jumpToDiary(this.cardData.getId(), this.holder.getAdapterPosition(), this.cardData);
    }
}
