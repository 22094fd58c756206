/*
 * Zero-argument function that builds a new FenDuanAdapter over the record activity's mVideoList
 * each time it is invoked, reading the field at that moment rather than at construction.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.adapter.FenDuanAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FenDuanAdapterProvider extends Lambda<FenDuanAdapter> implements Function0<FenDuanAdapter> {
  @Override
  public final FenDuanAdapter invoke() {
    return new FenDuanAdapter(this.recordActivity.mVideoList);
  }

  FenDuanAdapterProvider(RecordActivity activity) {
    super(0);
    this.recordActivity = activity;
  }

  final RecordActivity recordActivity;
}
