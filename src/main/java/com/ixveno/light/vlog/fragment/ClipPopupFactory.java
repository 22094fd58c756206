/*
 * No-argument Kotlin lambda that builds a new VideoClipPopupWindow for the clip fragment's
 * activity each time it is invoked.
 */
package com.ixveno.light.vlog.fragment;

import android.app.Activity;

import com.ixveno.light.vlog.popupwindow.VideoClipPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClipPopupFactory extends Lambda<VideoClipPopupWindow> implements Function0<VideoClipPopupWindow> {
   final ClipFragment fragment;

   ClipPopupFactory(ClipFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final VideoClipPopupWindow invoke() {
      Activity activity = this.fragment.activity;
      // Throws at once if the fragment's activity is null, instead of passing null into the popup
      // constructor.
      Intrinsics.checkExpressionValueIsNotNull(activity, "mActivity");
      return new VideoClipPopupWindow(activity);
   }
}
