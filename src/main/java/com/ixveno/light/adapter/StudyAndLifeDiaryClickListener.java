/*
 * Handles a tap on a study-and-life card's image-text area. It reports a click event labelled "图文"
 * for the card and its author, then asks the adapter to open the diary. The event data come from
 * the card bean, while the jump uses the separately passed cardData and the holder's position.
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

/**
 * @description 图文点击：上报点击事件后跳转日记详情
 */
public final class StudyAndLifeDiaryClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO studyAndLifeBo;
    final StudyAndLifeBO.CardData cardData;
    final StudyAndLifeAdapter.MyViewHolder holder;

    /**
     * cardData is passed on to jumpToDiary as given. The holder supplies the row position at tap
     * time, so the jump sees where the row is after any inserts or removals.
     */
    StudyAndLifeDiaryClickListener(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO studyAndLifeBO, StudyAndLifeBO.CardData cardData, StudyAndLifeAdapter.MyViewHolder myHolder) {
        super();
        this.adapter = studyAndLifeAdapter;
        this.studyAndLifeBo = studyAndLifeBO;
        this.cardData = cardData;
        this.holder = myHolder;
    }

    @Override
    public void onNoDoubleClick(View view) {
        BaseApplication app = BaseApplication.app;
        // Each Intrinsics check throws as soon as the app, the author or its status info is null,
        // so no event is sent and no jump is made.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        String fromPage = app.getFromPage();
        String pageSource = adapter.getPageSource();
        String objectId = String.valueOf(studyAndLifeBo.getCardData().getId());
        String authorId = String.valueOf(studyAndLifeBo.getCardData().getAuthor().id);
        StudyDiaryUserBO author = studyAndLifeBo.getCardData().getAuthor();
        Intrinsics.checkExpressionValueIsNotNull(author, "item.cardData.author");
        StatusInfoBean statusInfo = author.getStatusInfo();
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        EventTracker.pageClickEvent(fromPage, pageSource, "图文", objectId, authorId, statusInfo.getStudyInfo(), "", "");
        this.adapter.jumpToDiary(this.cardData.getId(), this.holder.getAdapterPosition(), this.cardData);
    }
}
