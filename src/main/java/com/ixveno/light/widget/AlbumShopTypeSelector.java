/*
 * Kotlin one-argument function object tied to a SetShopPopupWindow. The boxed invoke casts its
 * argument to Number, forwards the int value and returns Unit. The int overload writes the
 * window's selectedType and relationId, two fields that the group and live selectors also
 * overwrite.
 */
package com.ixveno.light.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Clears the selection of every list and remembers the picked item as type 1.
final class AlbumShopTypeSelector extends Lambda implements Function1 {
   final SetShopPopupWindow window;

   AlbumShopTypeSelector(SetShopPopupWindow window) {
      super(1);
      this.window = window;
   }

   @Override
   public Object invoke(Object value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int position) {
      window.getAlbumAdapter().cancelAllSelected();
      window.getLiveAdapter().cancelAllSelected();
      window.getGroupAdapter().cancelAllSelected();
      window.selectedType = 1;
      // The int received is stored unchanged.
      window.relationId = position;
   }
}
