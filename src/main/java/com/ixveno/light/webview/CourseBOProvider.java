/*
 * Fetches the "courseBO" serializable extra from the activity's intent and returns it as an
 * AlbumCourseBO.
 */
package com.ixveno.light.webview;

import com.ixveno.light.album.bean.AlbumCourseBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

final class CourseBOProvider extends Lambda<AlbumCourseBO> implements Function0<AlbumCourseBO> {
  final X5WebViewActivity activity;

  public final AlbumCourseBO invoke() {
    Serializable serializable = this.activity.getIntent().getSerializableExtra("courseBO");
    // A missing extra and an extra of another type both yield null, so callers must handle null.
    return (serializable instanceof AlbumCourseBO ? (AlbumCourseBO) serializable : null);
  }

  CourseBOProvider(X5WebViewActivity activity) {
    super(0);
    this.activity = activity;
  }
}
