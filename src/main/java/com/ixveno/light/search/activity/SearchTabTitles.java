/*
 * Supplies the titles of the search result tabs by reading the search_tab string array from the
 * fragment's resources on each call; super(0) marks it as a zero-argument Kotlin function.
 */
package com.ixveno.light.search.activity;

import com.ixveno.light.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchTabTitles extends Lambda<String[]> implements Function0<String[]> {
	final SearchResultFragment searchResultFragment;

	@Override
	public final String[] invoke() {
		return this.searchResultFragment.getResources().getStringArray(
				R.array.search_tab);
	}

	SearchTabTitles(SearchResultFragment fragment) {
		super(0);
		this.searchResultFragment = fragment;
	}
}
