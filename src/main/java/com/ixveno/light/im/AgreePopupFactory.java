/*
 * When invoked, builds the notice popup for the activity of the given launcher. It attaches an
 * AgreePopupListener that keeps this factory, so agreeing can reach enterAction.
 */
package com.ixveno.light.im;

import com.ixveno.light.widget.ApplyNoticePopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AgreePopupFactory extends Lambda<ApplyNoticePopup>
        implements Function0<ApplyNoticePopup> {

    @Override
    public final ApplyNoticePopup invoke() {
        return new ApplyNoticePopup(launcher.getActivity(), new AgreePopupListener(this));
    }

    AgreePopupFactory(LiveRoomLauncher launcher, EnterRoomAction enterAction) {
        super(0);
        this.launcher = launcher;
        this.enterAction = enterAction;
    }

    /**
     * Kept so the listener can call enterAction through this factory.
     */
    final LiveRoomLauncher launcher;
    final EnterRoomAction enterAction;
}
