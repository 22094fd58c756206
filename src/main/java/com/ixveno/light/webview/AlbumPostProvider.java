/*
 * Looks up the stored album post for the activity's current album id through AlbumPostHelper,
 * doing a fresh lookup on every invoke rather than keeping a result.
 */
package com.ixveno.light.webview;

import com.ixveno.lightlibrary.db.AlbumPostHelper;
import com.ixveno.lightlibrary.db.entity.AlbumPostData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlbumPostProvider extends Lambda<AlbumPostData> implements Function0<AlbumPostData> {
  final X5WebViewActivity activity;

  public final AlbumPostData invoke() {
    return AlbumPostHelper.INSTANCE.getData(this.activity.getAlbumId());
  }

  AlbumPostProvider(X5WebViewActivity activity) {
    super(0);
    this.activity = activity;
  }
}
