/*
 * Function with no arguments that returns the episode list adapter for AlbumVideoDetailView. Each
 * invoke calls initAdapter and returns its result unchanged.
 */
package com.ixveno.light.album.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.album.bean.AlbumCourseBO;

final class AlbumVideoAdapterInitializer extends kotlin.jvm.internal.Lambda<BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>>
        implements kotlin.jvm.functions.Function0<BaseQuickAdapter<AlbumCourseBO, BaseViewHolder>> {
   final AlbumVideoDetailView detailView;

   public final BaseQuickAdapter<AlbumCourseBO, BaseViewHolder> invoke() {
      return this.detailView.initAdapter();
   }

   AlbumVideoAdapterInitializer(AlbumVideoDetailView detailView) {
      super(0);
      this.detailView = detailView;
   }
}
