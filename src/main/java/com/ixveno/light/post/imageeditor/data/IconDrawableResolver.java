/*
 * Maps a drawable resource id to its Drawable through ContextCompat, using the application context
 * in BaseApplication.app; its behavior matches DrawableResolver.
 */
package com.ixveno.light.post.imageeditor.data;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.BaseApplication;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IconDrawableResolver extends Lambda implements Function1 {
   public static final IconDrawableResolver INSTANCE;

   public final Drawable invoke(@DrawableRes int resId) {
      return ContextCompat.getDrawable(BaseApplication.app, resId);
   }

   IconDrawableResolver() {
      super(1);
   }

   @Override
   public Object invoke(Object resId) {
      // Casts the boxed argument to Number and unboxes it for the int overload, so a non-numeric
      // argument throws ClassCastException.
      return this.invoke(((Number) resId).intValue());
   }

   static {
      // The shared INSTANCE is built once, when the class is initialized.
      IconDrawableResolver instance = new IconDrawableResolver();
      INSTANCE = instance;
   }
}
