/*
 * Callback for the IM SDK's mute or unmute request made by TeamMemberActionListener.toggleMute. It
 * holds the member row, its mute flag before the request, its adapter position and a label.
 * Success flips the row's flag and redraws that one row; failure or exception toasts the label
 * followed by a failure word.
 */
package com.ixveno.light.group.activity;

import com.netease.nimlib.sdk.RequestCallback;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;

//禁言
class MuteMemberCallback implements RequestCallback {
    final TeamMemberActionListener owner;
    final ReturnMemberListBO member;
    /**
     * The member's mute state before the request was sent.
     */
    final boolean mute;
    final int position;
    final String label;

    MuteMemberCallback(TeamMemberActionListener owner, ReturnMemberListBO member, boolean mute, int position, String
            label) {
        this.owner = owner;
        this.member = member;
        this.mute = mute;
        this.position = position;
        this.label = label;
    }

    public void onException(Throwable exception) {
        this.owner.activity.showToast(this.label + "失败", false);
    }

    public void onFailed(int code) {
        this.owner.activity.showToast(this.label + "失败", false);
    }

    public void onSuccess(Object param) {
        // Inverting the stored prior state keeps the row in step with the request without
        // reloading the list.
        this.member.setMute(!this.mute);
        this.owner.activity.adapter.notifyItemChanged(this.position);
    }
}
