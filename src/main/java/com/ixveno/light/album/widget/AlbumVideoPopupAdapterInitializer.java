/*
 * Function with no arguments that returns a new episode grid adapter from
 * AlbumVideoSelectionPop.createAdapter. The popup's Lazy calls it once, on the first getAdapter.
 */
package com.ixveno.light.album.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.bean.AlbumCourseBO;

final class AlbumVideoPopupAdapterInitializer extends kotlin.jvm.internal.Lambda<BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>>
        implements kotlin.jvm.functions.Function0<BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>> {
   final AlbumVideoSelectionPop popup;

   public final BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> invoke() {
      return this.popup.createAdapter();
   }

   AlbumVideoPopupAdapterInitializer(AlbumVideoSelectionPop popup) {
      super(0);
      this.popup = popup;
   }
}
