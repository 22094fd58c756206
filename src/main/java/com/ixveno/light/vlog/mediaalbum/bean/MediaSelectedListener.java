package com.ixveno.light.vlog.mediaalbum.bean;

import com.ixveno.light.vlog.dataInfo.VideoDraftBean;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J \u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH&J\u0010\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\rH\u0016\u00a8\u0006\u000e"},
   d2 = {"Lcom/ixveno/light/vlog/mediaalbum/bean/MediaSelectedListener;", "", "onCapture", "", "onMediaSelected", "path", "", "duration", "", "isSelected", "", "onVideoClick", "draftBean", "Lcom/ixveno/light/vlog/dataInfo/VideoDraftBean;", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public interface MediaSelectedListener {
   // onCapture and onVideoClick are optional; only onMediaSelected must be implemented.
   default void onCapture() {
   }

   void onMediaSelected(String path, long duration, boolean isSelected);

   default void onVideoClick(VideoDraftBean draftBean) {
      Intrinsics.checkParameterIsNotNull(draftBean, "draftBean");
   }
}
