/*
 * Click handler for a study-and-life card that first records a page-click analytics event and then
 * asks the adapter to open the card's diary. The tracking call reads the card id, author id and
 * study info from item's card data. Navigation uses the separately passed cardData and the
 * holder's position at the moment of the click.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class StudyAndLifeClickListener extends DebouncedClickListener {
    final StudyAndLifeAdapter studyAndLifeAdapter;
    final StudyAndLifeBO item;
    final StudyAndLifeBO.CardData cardData;
    final StudyAndLifeAdapter.MyViewHolder holder;

    StudyAndLifeClickListener(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO item, StudyAndLifeBO.CardData cardData, StudyAndLifeAdapter.MyViewHolder holder) {
        super();
        this.studyAndLifeAdapter = studyAndLifeAdapter;
        this.item = item;
        this.cardData = cardData;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View p1) {
        BaseApplication baseApplication = BaseApplication.app;
        // Throws at once if BaseApplication.app is null, so no tracking or navigation happens in
        // that case.
        Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");

        // The event carries the source page, the adapter's page source, a fixed content-type
        // label, the card and author ids and the author's study info, with the last two fields
        // left empty.
        EventTracker.pageClickEvent(baseApplication.getFromPage(), studyAndLifeAdapter.getPageSource(), "图文", String.valueOf(item.getCardData().getId()), String.valueOf(item.getCardData().getAuthor().id), item.getCardData().getAuthor().getStatusInfo().getStudyInfo(), "", "");
        // getAdapterPosition is read at click time, so it reflects the row's current slot rather
        // than the slot it had when bound.
        studyAndLifeAdapter.jumpToDiary(cardData.getId(), holder.getAdapterPosition(), cardData);

    }
}
