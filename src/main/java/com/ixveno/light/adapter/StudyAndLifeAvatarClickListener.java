/*
 * When a card author's avatar is tapped, records a page click event and then opens that author's
 * profile. The event carries the app's current from-page, the adapter's page source, the element
 * name, the card id, the author id and the author's study status text. The Kotlin Intrinsics
 * checks throw if the application, author or status info is null.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

final class StudyAndLifeAvatarClickListener implements View.OnClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;

    @Override
    public final void onClick(View v) {
        BaseApplication app = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        String fromPage = app.getFromPage();
        String pageSource = adapter.getPageSource();
        String elementName = "头像";
        String contentId = String.valueOf(item.getCardData().getId());
        String userId = String.valueOf(item.getCardData().getAuthor().id);
        StudyDiaryUserBO author = item.getCardData().getAuthor();
        Intrinsics.checkExpressionValueIsNotNull(author, "item.cardData.author");
        StatusInfoBean statusInfo = author.getStatusInfo();
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        String studyInfo = statusInfo.getStudyInfo();
        // The two trailing arguments are passed as empty strings.
        EventTracker.pageClickEvent(fromPage, pageSource, elementName, contentId, userId, studyInfo, "", "");
        // Navigation runs after tracking, and it passes the card id along with the author id and
        // page source.
        UserJumper.getInstance(adapter.getMActivity())
                .clickAvatar(item.getCardData().getAuthor().id, adapter.getPageSource(), item.getCardData().getId());
    }

    StudyAndLifeAvatarClickListener(StudyAndLifeAdapter adapter, StudyAndLifeBO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
