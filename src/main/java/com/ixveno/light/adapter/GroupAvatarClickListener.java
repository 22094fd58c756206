/*
 * Opens the profile of a group's builder when the group avatar on a study-and-life card is tapped,
 * tagged with the adapter's page source.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

import kotlin.jvm.internal.Intrinsics;

final class GroupAvatarClickListener implements View.OnClickListener {
    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO item;

    @Override
    public final void onClick(View v) {
        UserJumper jumper = UserJumper.getInstance(adapter.getMActivity());
        GroupInfoBO groupInfo = item.getCardData().getGroup().getGroupInfo();
        // This is a Kotlin null assertion: a missing group info throws at this point.
        Intrinsics.checkExpressionValueIsNotNull(groupInfo, "item.cardData.group.groupInfo");
        jumper.clickAvatar(groupInfo.getBuilderInfo().id, adapter.getPageSource());
    }

    GroupAvatarClickListener(StudyAndLifeAdapter adapter, StudyAndLifeBO item) {
        this.adapter = adapter;
        this.item = item;
    }
}
