/*
 * A one-argument function that shows or hides the group_old_setting view of StudyRoomInfoActivity.
 * The generic invoke unboxes its argument as a Boolean, hands it to the typed overload and returns
 * Unit.
 */
package com.ixveno.light.activity.studyRoom;

import android.view.View;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GroupOldSettingVisibility extends Lambda implements Function1 {
    final StudyRoomInfoActivity activity;

    @Override
    public Object invoke(Object visible) {
        this.invoke(((Boolean) visible).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean visible) {
        View group = this.activity.findViewById(ViewIds.group_old_setting);
        Intrinsics.checkExpressionValueIsNotNull(group, "group_old_setting");
        // false maps to GONE rather than INVISIBLE, so the hidden group takes no layout space.
        group.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    GroupOldSettingVisibility(StudyRoomInfoActivity activity) {
        super(1);
        this.activity = activity;
    }
}
