/*
 * A debounced click listener that switches MainActivity to tab 4; only clicks accepted by
 * DebouncedClickListener reach onNoDoubleClick.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final  class MainTab4ClickListener extends DebouncedClickListener {
	final MainActivity activity;

	MainTab4ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		activity.switchTab(4);
	}
}
