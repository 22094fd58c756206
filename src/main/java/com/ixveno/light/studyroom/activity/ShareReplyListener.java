/*
 * Reply callback for the emoji input popup whose sendReplySuccess is empty, so a sent reply
 * triggers nothing here.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.widget.EmojiInputPopup;

class ShareReplyListener implements EmojiInputPopup.ReplyCallback {
    final LiveRoomPresenter owner;

    ShareReplyListener(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void sendReplySuccess(String message) {
    }
}
