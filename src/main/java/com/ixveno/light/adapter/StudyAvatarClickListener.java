/*
 * On an avatar click, hands the card's user id, the adapter's page source and the card id to
 * UserJumper, obtained with the adapter's activity.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

final class StudyAvatarClickListener implements View.OnClickListener {
    final StudyAndLifeAdapter adapter;

    final StudyAndLifeBO bo;

    StudyAvatarClickListener(StudyAndLifeAdapter studyAndLifeAdapter, StudyAndLifeBO studyAndLifeBO) {
        adapter = studyAndLifeAdapter;

        this.bo = studyAndLifeBO;
    }

    @Override
    public final void onClick(View view) {
        // Ids are read from the card at click time, not when the listener is built.
        UserJumper.getInstance(adapter.getMActivity()).clickAvatar(this.bo.getCardData().getSpUserInfo().id, adapter.getPageSource(), this.bo.getCardData().getId());
    }
}
