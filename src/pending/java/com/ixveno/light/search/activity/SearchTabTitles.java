package com.ixveno.light.search.activity;

import com.ixveno.light.R;

import d.f.a.a_2;
import d.f.b.w;

final class SearchTabTitles extends w<String[]> implements a_2<String[]> {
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
