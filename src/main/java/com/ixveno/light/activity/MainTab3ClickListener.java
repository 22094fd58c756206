/*
 * A debounced click listener that switches MainActivity to tab 3; only clicks accepted by
 * DebouncedClickListener reach onNoDoubleClick.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final  class MainTab3ClickListener extends DebouncedClickListener {
	final MainActivity activity;

	MainTab3ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onNoDoubleClick(View view) {
		activity.switchTab(3);
	}
}
