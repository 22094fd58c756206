/*
 * Zero-argument function that returns a clip fragment by calling the edit activity's
 * createClipFragment on every invoke; it keeps no instance, so any reuse depends on the caller.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.fragment.ClipFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClipFragmentProvider extends Lambda<ClipFragment> implements Function0<ClipFragment> {
  @Override
  public final ClipFragment invoke() {
    return this.editActivity.createClipFragment();
  }

  ClipFragmentProvider(EditActivity activity) {
    super(0);
    this.editActivity = activity;
  }

  final EditActivity editActivity;
}
