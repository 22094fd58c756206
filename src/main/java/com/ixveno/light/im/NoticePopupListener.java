/*
 * Acts on the read/unread verdict for the live-room notice. When the notice is already read, the
 * room is entered at once. When it is unread, the notice popup is shown, and agreeing in it starts
 * entry later.
 */
package com.ixveno.light.im;

import android.view.Window;

import com.ixveno.light.studyroom.activity.StudyRoomDetailViewModel;
import com.ixveno.light.widget.ApplyNoticePopup;

import kotlin.jvm.internal.Intrinsics;

public final class NoticePopupListener
        implements StudyRoomDetailViewModel.HasReadNoticeListener {

    @Override
    public void read() {
        enterAction.enterRoom();
    }

    @Override
    public void unread() {
        // Lazy computes the popup on the first getValue and returns the same popup on later calls.
        ApplyNoticePopup popup = (ApplyNoticePopup) popupLazy.getValue();
        Window window = owner.getActivity().getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window,
                "activity.window");
        // Anchored on the activity window's decor view, with 0 passed as the second argument.
        popup.showPop(window.getDecorView(), 0);
    }

    NoticePopupListener(LiveRoomLauncher owner,
                        EnterRoomAction enterAction,
                        kotlin.Lazy popupLazy,
                        kotlin.reflect.KProperty popupProperty) {
        this.owner = owner;
        this.enterAction = enterAction;
        this.popupLazy = popupLazy;
        this.popupProperty = popupProperty;
    }

    /**
     * Supplies the activity whose window hosts the popup.
     */
    final LiveRoomLauncher owner;
    final EnterRoomAction enterAction;
    final kotlin.Lazy popupLazy;
    final kotlin.reflect.KProperty popupProperty;
}
