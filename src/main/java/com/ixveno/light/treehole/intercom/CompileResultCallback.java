/*
 * Returns a finished video compile to whoever started IntercomPostVideoActivity. The generic
 * invoke unboxes its four arguments and passes them to the typed invoke: path as a String, width
 * and height narrowed to int from any Number, and duration widened to long. The typed invoke
 * stores them as Intent extras under path, width, height and duration, sets RESULT_OK and finishes
 * the activity.
 */
package com.ixveno.light.treehole.intercom;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CompileResultCallback extends Lambda implements Function4 {
   final PostClickListener owner;

   @Override
   public Object invoke(Object path, Object width, Object height, Object duration) {
      this.invoke((String)path, ((Number)width).intValue(), ((Number)height).intValue(), ((Number)duration).longValue());
      return Unit.INSTANCE;
   }

   public final void invoke(String path, int width, int height, long duration) {
      // A null path throws here, before any result is set.
      Intrinsics.checkParameterIsNotNull(path, "path");
      Activity activity = this.owner.activity;
      Intent intent = new Intent();
      intent.putExtra("path", path);
      intent.putExtra("width", width);
      intent.putExtra("height", height);
      intent.putExtra("duration", duration);
      // The result is set before finish so that it is delivered.
      activity.setResult(Activity.RESULT_OK, intent);
      this.owner.activity.finish();
   }

   CompileResultCallback(PostClickListener owner) {
      // Arity 4 matches Function4.
      super(4);
      this.owner = owner;
   }
}
