/*
 * Confirm action of the unfollow popup; when invoked it sends the unfollow request for the stored
 * uid.
 */
package com.ixveno.light.usercard;

import com.ixveno.light.treehole.intercom.IntercomRoomRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class UnFollowAction implements Function0<Unit> {
    final UserCardUtils owner;
    final int uid;

    UnFollowAction(UserCardUtils owner, int uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public Unit invoke() {
        IntercomRoomRepository.unFollowUser(uid);
        return null;
    }
}
