package com.ixveno.light.search.activity;

import d.f.a.a_2;
import d.f.b.w;

final class SearchUserFactory extends w<SearchUserFragment> implements a_2<SearchUserFragment> {
	final SearchResultFragment searchResultFragment;

	@Override
	public final SearchUserFragment invoke() {
		return this.searchResultFragment.newSearchUserFragment();
	}

	SearchUserFactory(SearchResultFragment fragment) {
		super(0);
		this.searchResultFragment = fragment;
	}
}
