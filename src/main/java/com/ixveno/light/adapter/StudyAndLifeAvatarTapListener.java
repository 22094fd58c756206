/*
 * On an avatar tap, logs a click event carrying the from-page, page source, card id, author id and
 * author study info. It then passes the author id, page source and card id to UserJumper for the
 * adapter's activity. The card's author and its status info must be non-null, since both tracking
 * and navigation dereference them without checks.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

final class StudyAndLifeAvatarTapListener implements View.OnClickListener {

    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO bo;

    @Override
    public final void onClick(View view) {
        String fromPage = BaseApplication.app.getFromPage();
        EventTracker.pageClickEvent(fromPage, adapter.getPageSource(), "头像",
                String.valueOf(bo.getCardData().getId()),
                String.valueOf(bo.getCardData().getAuthor().id),
                bo.getCardData().getAuthor().getStatusInfo().getStudyInfo(),
                "", "");
        UserJumper.getInstance(adapter.getMActivity()).clickAvatar(
                bo.getCardData().getAuthor().id, adapter.getPageSource(), bo.getCardData()
                        .getId());
    }

    StudyAndLifeAvatarTapListener(final StudyAndLifeAdapter adapter, final StudyAndLifeBO bo) {
        this.adapter = adapter;
        this.bo = bo;
    }
}
