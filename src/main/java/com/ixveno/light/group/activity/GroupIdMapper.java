/*
 * Stateless one-argument function that maps a group to its id as a string; the shared INSTANCE can
 * be reused by every caller.
 */
package com.ixveno.light.group.activity;

import com.ixveno.lightlibrary.bean.group.GroupInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GroupIdMapper extends Lambda<String> implements Function1<GroupInfo, String> {
    public static final GroupIdMapper INSTANCE = new GroupIdMapper();

    GroupIdMapper() {
        super(1);
    }

    @Override
    public final String invoke(GroupInfo groupInfo) {
        // A null group is rejected with an exception before getId is called.
        Intrinsics.checkParameterIsNotNull(groupInfo, "it");
        return String.valueOf(groupInfo.getId());
    }
}
