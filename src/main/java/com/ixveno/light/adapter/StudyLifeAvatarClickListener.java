/*
 * Handles a tap on a study-and-life card's author avatar. It logs a page click event labelled "头像"
 * with the card id, author id and author study info. It then asks UserJumper, obtained for the
 * adapter's activity, to handle the avatar click with the author id, page source and card id.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

final class StudyLifeAvatarClickListener implements View.OnClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;

    StudyLifeAvatarClickListener(final StudyAndLifeAdapter adapter, final StudyAndLifeBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // getCardData, its author and the author's status info are all dereferenced here, so each
        // must be non-null.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), adapter.getPageSource(), "头像", String.valueOf(item.getCardData().getId()), String.valueOf(item.getCardData().getAuthor().id), item.getCardData().getAuthor().getStatusInfo().getStudyInfo(), "", "");
        UserJumper.getInstance(adapter.getMActivity()).clickAvatar(item.getCardData().getAuthor().id, adapter.getPageSource(), item.getCardData().getId());
    }
}
