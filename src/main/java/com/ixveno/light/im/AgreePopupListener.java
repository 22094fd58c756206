/*
 * Agreeing in the notice popup starts room entry through the owning factory's EnterRoomAction. The
 * index passed in is ignored.
 */
package com.ixveno.light.im;

import com.ixveno.light.widget.ApplyNoticePopup;

final class AgreePopupListener
        implements ApplyNoticePopup.OnAgreeListener {

    @Override
    public final void onAgree(int index) {
        owner.enterAction.enterRoom();
    }

    AgreePopupListener(AgreePopupFactory owner) {
        this.owner = owner;
    }

    final AgreePopupFactory owner;
}
