/*
 * Passes seek bar movement to the owning beauty bar as a fraction of the bar's maximum.
 */
package com.ixveno.light.vlog.view;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final BeautySeekBar owner;

	SeekBarListener(BeautySeekBar owner) {
		this.owner = owner;
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// A null seekBar throws here, before the callback runs.
		Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
		owner.onProgressChange.invoke((double) progress / (double)seekBar.getMax());
	}

	/**
	 * Touch start and stop are not reported; only progress changes reach the owner.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar){
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar){
	}
}
