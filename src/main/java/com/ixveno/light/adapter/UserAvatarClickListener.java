/*
 * Avatar click handler for a study-and-life card, built on DebouncedClickListener. It passes the
 * card's user id, the adapter's page source and the card id to UserJumper.clickAvatar, using the
 * adapter's activity.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class UserAvatarClickListener extends DebouncedClickListener {
    UserAvatarClickListener(StudyAndLifeAdapter adapter, StudyAndLifeBO bo) {
        this.adapter = adapter;
        this.bo = bo;
    }

    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO bo;

    @Override
    public void onNoDoubleClick(View v) {
        UserJumper.getInstance(adapter.getMActivity())
                .clickAvatar(bo.getCardData().getUserInfo().id, adapter.getPageSource(), bo.getCardData().getId());
    }
}
