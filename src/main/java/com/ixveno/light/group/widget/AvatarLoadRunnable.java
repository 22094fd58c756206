/*
 * Loads group avatars into a TeamAvatarsView from a list of GroupInfo. It walks the list from back
 * to front and passes each item's position in that reversed order to loadAvatar. Nothing happens
 * until run is called.
 */
package com.ixveno.light.group.widget;

import com.ixveno.lightlibrary.bean.group.GroupInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class AvatarLoadRunnable implements Runnable {
    final TeamAvatarsView avatarsView;
    final List groups;

    public final void run() {
        List groupList = this.groups;
        if (groupList != null) {
            // The reversed list changes the indexes: for [A, B, C], C loads at 0, B at 1 and A at
            // 2. A null list does nothing.
            Iterable reversedGroups = (Iterable) CollectionsKt.reversed(groupList);
            if (reversedGroups != null) {
                int lowPriorityIndex = 0;

                Object item;
                for (Iterator iterator = reversedGroups.iterator(); iterator.hasNext(); ++lowPriorityIndex) {
                    item = iterator.next();
                    // This stops the int counter from wrapping to a negative index, throwing
                    // instead of passing one to loadAvatar.
                    if (lowPriorityIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    GroupInfo groupInfo = (GroupInfo) item;
                    TeamAvatarsView view = this.avatarsView;
                    String avatarFile = groupInfo.getAvatarFile();
                    // A null avatar file throws here, so the items after it are not loaded.
                    Intrinsics.checkExpressionValueIsNotNull(avatarFile, "groupInfo.avatarFile");
                    view.loadAvatar(avatarFile, lowPriorityIndex);
                }
            }
        }

    }

    AvatarLoadRunnable(TeamAvatarsView avatarsView, List groups) {
        this.avatarsView = avatarsView;
        this.groups = groups;
    }
}
