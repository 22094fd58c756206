/*
 * Handles an avatar tap on a study-and-life card. It sends a click event tagged "头像" with the card
 * id, the author id and the author's study info, then asks UserJumper to handle the avatar for
 * that author, the page source and the card id.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

import kotlin.jvm.internal.Intrinsics;

final class StudyAndLifeAvatarClickListener3 implements View.OnClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;

    StudyAndLifeAvatarClickListener3(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO studyAndLifeBO) {
        this.adapter = studyAndLifeAdapter;
        this.item = studyAndLifeBO;
    }

    @Override
    public final void onClick(View view) {
        BaseApplication app = BaseApplication.app;
        // Each Kotlin Intrinsics check throws at once, naming the expression, when the app, the
        // author or the status info is null, before any event is sent.
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        String fromPage = app.getFromPage();
        String pageSource = adapter.getPageSource();
        String objectId = String.valueOf(item.getCardData().getId());
        String authorId = String.valueOf(item.getCardData().getAuthor().id);
        StudyDiaryUserBO author = item.getCardData().getAuthor();
        Intrinsics.checkExpressionValueIsNotNull(author, "item.cardData.author");
        StatusInfoBean statusInfo = author.getStatusInfo();
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        // The event is sent before the jump, so it is already recorded if the jump then fails.
        EventTracker.pageClickEvent(fromPage, pageSource, "头像", objectId, authorId, statusInfo.getStudyInfo(), "", "");
        UserJumper.getInstance(adapter.getMActivity()).clickAvatar(item.getCardData().getAuthor().id, this.adapter.getPageSource(), item.getCardData().getId());
    }
}
