/*
 * Avatar click handler for a group card. It looks up the group builder's user id from the bound
 * card and hands it, with the adapter's page source, to UserJumper.clickAvatar, using the
 * adapter's activity.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;

import kotlin.jvm.internal.Intrinsics;

final class GroupAvatarClickListener22 implements View.OnClickListener {
    GroupAvatarClickListener22(StudyAndLifeAdapter adapter, StudyAndLifeBO bo) {
        this.adapter = adapter;
        this.bo = bo;
    }

    final StudyAndLifeAdapter adapter;
    final StudyAndLifeBO bo;
    @Override
    public final void onClick(View view) {
        UserJumper instance = UserJumper.getInstance(this.adapter.getMActivity());
        GroupInfoBO groupInfo = this.bo.getCardData().getGroup().getGroupInfo();
        // A null group info fails this Kotlin check with an exception naming the path, so
        // clickAvatar is never reached.
        Intrinsics.checkExpressionValueIsNotNull(groupInfo, "item.cardData.group.groupInfo");
        instance.clickAvatar(groupInfo.getBuilderInfo().id, this.adapter.getPageSource());
    }
}
