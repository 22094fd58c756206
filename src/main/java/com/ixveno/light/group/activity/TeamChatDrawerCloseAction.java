/*
 * A no-argument Kotlin function that closes the chat screen's drawer top layout, reaching the
 * activity through the listener it holds. TeamChatDrawerAnimListener registers it as the click
 * action of the header's first child.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.ViewIds;
import com.ixveno.light.group.widget.DrawerTopLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TeamChatDrawerCloseAction extends Lambda implements Function0 {
   final TeamChatDrawerAnimListener animListener;

   TeamChatDrawerCloseAction(TeamChatDrawerAnimListener animListener) {
      super(0);
      this.animListener = animListener;
   }

   @Override
   public Object invoke() {
      this.closeDrawer();
      return Unit.INSTANCE;
   }

   public final void closeDrawer() {
      ((DrawerTopLayout)this.animListener.chatActivity._$_findCachedViewById(ViewIds.drawerTopLayout)).close();
   }
}
