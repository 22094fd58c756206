/*
 * Maps a drawable resource id to its Drawable, loaded through ContextCompat with the application
 * context held in BaseApplication.app.
 */
package com.ixveno.light.post.imageeditor.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.BaseApplication;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DrawableResolver extends Lambda implements Function1 {
   public static final DrawableResolver INSTANCE;

   public final Drawable invoke(@DrawableRes int resId) {
      return ContextCompat.getDrawable(BaseApplication.app, resId);
   }

   DrawableResolver() {
      super(1);
   }

   /**
    * This generic Function1 entry point casts its argument to Number and delegates to the int
    * overload, so a non-numeric argument throws ClassCastException.
    */
   @Override
   public Object invoke(Object resId) {
      return this.invoke(((Number) resId).intValue());
   }

   static {
      // The single shared instance is created when the class is initialized.
      DrawableResolver instance = new DrawableResolver();
      INSTANCE = instance;
   }
}
