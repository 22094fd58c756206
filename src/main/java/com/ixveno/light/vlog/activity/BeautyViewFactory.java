/*
 * Builds the record screen's beauty panel on demand: it inflates the panel layout, blocks clicks
 * on its root, and hooks the face slider to StrengthUpdater, which writes each slider value into
 * the activity's beauty effect.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.BeautySeekBar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BeautyViewFactory extends Lambda<View> implements Function0<View> {
  @Override
  public final View invoke() {
    // The frame layout only supplies layout parameters here; with attach set to false, the caller
    // must add the returned view itself.
    View view = this.recordActivity.getLayoutInflater().inflate(R.layout.item_beauty_record, (FrameLayout)this.recordActivity._$_findCachedViewById(ViewIds.frameLayout), false);
    view.setOnClickListener(NoOpClickListener.INSTANCE);
    BeautySeekBar seekBar = (BeautySeekBar)view.findViewById(ViewIds.sb_face);
    seekBar.onProgressChanged(new StrengthUpdater(this));
    return view;
  }

  BeautyViewFactory(RecordActivity activity) {
    super(0);
    this.recordActivity = activity;
  }

  final RecordActivity recordActivity;
}
