/*
 * Zero-argument function that returns the chartlet fragment by calling the edit activity's factory
 * method on every invoke; it caches nothing itself.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.fragment.ChartletFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChartletFragmentProvider extends Lambda<ChartletFragment> implements Function0<ChartletFragment> {
  @Override
  public final ChartletFragment invoke() {
    return this.editActivity.createChartletFragment();
  }

  ChartletFragmentProvider(EditActivity activity) {
    super(0);
    this.editActivity = activity;
  }

  final EditActivity editActivity;
}
