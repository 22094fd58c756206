/*
 * A debounced click listener that switches MainActivity to tab 1; only clicks accepted by
 * DebouncedClickListener reach onNoDoubleClick.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final  class MainTab1ClickListener extends DebouncedClickListener {
	final MainActivity activity;

	MainTab1ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		activity.switchTab(1);
	}
}
