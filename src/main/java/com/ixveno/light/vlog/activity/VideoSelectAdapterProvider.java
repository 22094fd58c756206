/*
 * Stateless zero-argument function, shared through INSTANCE, that creates a new VideoSelectAdapter
 * on every call, so callers that need one adapter must keep the result.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.VideoSelectAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VideoSelectAdapterProvider extends Lambda<VideoSelectAdapter> implements Function0<VideoSelectAdapter> {
  public static final VideoSelectAdapterProvider INSTANCE;

  @Override
  public final VideoSelectAdapter invoke() {
    return new VideoSelectAdapter();
  }

  VideoSelectAdapterProvider() {
    super(0);
  }

  static {
    // Created once when the class loads.
    VideoSelectAdapterProvider provider = new VideoSelectAdapterProvider();
    INSTANCE = provider;
  }
}
