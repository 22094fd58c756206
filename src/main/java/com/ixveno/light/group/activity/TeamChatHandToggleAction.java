/*
 * A one-argument Kotlin function that swaps the hand icon on the chat screen: true shows the
 * push-up icon and false the push-down icon.
 */
package com.ixveno.light.group.activity;

import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TeamChatHandToggleAction extends Lambda implements Function1 {
   final TeamChatActivity chatActivity;

   TeamChatHandToggleAction(TeamChatActivity chatActivity) {
      super(1);
      this.chatActivity = chatActivity;
   }

   @Override
   public Object invoke(Object o) {
      // The boxed argument is unboxed here, so a null Boolean throws a NullPointerException.
      this.invoke(((Boolean)o).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean opened) {
      if (opened) {
         ((ImageView)this.chatActivity._$_findCachedViewById(ViewIds.hand)).setImageResource(R.drawable.icon_push_up);
      } else {
         ((ImageView)this.chatActivity._$_findCachedViewById(ViewIds.hand)).setImageResource(R.drawable.icon_push_down);
      }

   }
}
