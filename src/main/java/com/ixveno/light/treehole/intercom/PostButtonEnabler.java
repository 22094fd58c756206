/*
 * Boolean callback that enables or disables the tv_post button on IntercomPostVideoActivity to
 * match the value it receives.
 */
package com.ixveno.light.treehole.intercom;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PostButtonEnabler extends Lambda implements Function1 {
   final IntercomPostVideoActivity activity;

   PostButtonEnabler(IntercomPostVideoActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      // The value is cast and unboxed, so a null throws before the button is touched.
      this.invoke(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   public final void invoke(boolean it) {
      TextView postView = (TextView)this.activity._$_findCachedViewById(ViewIds.tv_post);
      // The Kotlin null check throws if tv_post is not found.
      Intrinsics.checkExpressionValueIsNotNull(postView, "tv_post");
      postView.setEnabled(it);
   }
}
