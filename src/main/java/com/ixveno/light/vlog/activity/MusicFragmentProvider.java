/*
 * Zero-argument function that returns a music fragment by calling the edit activity's
 * createMusicFragment on every invoke; it keeps no instance, so any reuse depends on the caller.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.fragment.MusicFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MusicFragmentProvider extends Lambda<MusicFragment> implements Function0<MusicFragment> {
  @Override
  public final MusicFragment invoke() {
    return this.editActivity.createMusicFragment();
  }

  MusicFragmentProvider(EditActivity activity) {
    super(0);
    this.editActivity = activity;
  }

  final EditActivity editActivity;
}
