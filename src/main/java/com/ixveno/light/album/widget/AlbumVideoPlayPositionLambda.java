/*
 * Function with one argument that plays the given position on AlbumVideoDetailView.
 */
package com.ixveno.light.album.widget;

import kotlin.Unit;

final class AlbumVideoPlayPositionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final AlbumVideoDetailView detailView;

   public Object invoke(Object position) {
      // The generic entry unboxes the Number argument and forwards it to the int overload. A
      // non-Number argument throws ClassCastException.
      this.invoke(((Number)position).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position) {
       this.detailView.playPosition(position);
   }

   AlbumVideoPlayPositionLambda(AlbumVideoDetailView detailView) {
      super(1);
      this.detailView = detailView;
   }
}
