/*
 * Kotlin function object that shows or hides the help list screen's bubble image. The boxed invoke
 * unwraps the Boolean and delegates to the primitive overload, which looks the cached view up
 * again on each call.
 */
package com.ixveno.light.activity.todo;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HelpBubbleVisibilityAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
   final HelpListActivity activity;

   /**
    * Unboxing a null Boolean here would throw NullPointerException before any view is touched.
    */
   @Override
   public Unit invoke(Boolean value) {
      this.invoke(value.booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean visible) {
      ImageView bubble;
      if (visible) {
         bubble = (ImageView)this.activity._$_findCachedViewById(ViewIds.iv_bubble);
         bubble.setVisibility(View.VISIBLE);
      } else {
         bubble = (ImageView)this.activity._$_findCachedViewById(ViewIds.iv_bubble);
         // GONE, so the bubble also stops taking up layout space.
         bubble.setVisibility(View.GONE);
      }

   }

   HelpBubbleVisibilityAction(HelpListActivity activity) {
      // The arity passed to Lambda is one because the function takes a single argument.
      super(1);
      this.activity = activity;
   }
}
