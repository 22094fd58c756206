/*
 * Zero-argument Kotlin function that closes the chat screen's top drawer, reached through the
 * animator listener's activity.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.ViewIds;
import com.ixveno.light.group.widget.DrawerTopLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DrawerCloseAction extends Lambda implements Function0 {
    final TeamChatDrawerAnimatorListener listener;

    @Override
    public Object invoke() {
        closeDrawer();
        return Unit.INSTANCE;
    }

    /**
     * The drawer is looked up by id through the activity's cached view lookup on every call and
     * cast to DrawerTopLayout.
     */
    public final void closeDrawer() {
        ((DrawerTopLayout) this.listener.activity._$_findCachedViewById(ViewIds.drawerTopLayout)).close();
    }

    DrawerCloseAction(TeamChatDrawerAnimatorListener teamChatDrawerAnimatorListener) {
        // Arity 0 matches Function0.
        super(0);
        this.listener = teamChatDrawerAnimatorListener;
    }
}
