/*
 * Boolean callback that forwards each play-state change of the edited video to the activity's clip
 * fragment.
 */
package com.ixveno.light.vlog.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EditVideoPlayStatusHandler extends Lambda implements Function1 {
  @Override
  public Object invoke(Object isPlaying) {
    // The untyped entry unboxes its argument, so a null or non-Boolean value throws here.
    this.invoke(((Boolean)isPlaying).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean isPlaying) {
    this.editActivity.getClipFragment().videoClipPlayStatusChanged(isPlaying);
  }

  EditVideoPlayStatusHandler(EditActivity activity) {
    super(1);
    this.editActivity = activity;
  }

  final EditActivity editActivity;
}
