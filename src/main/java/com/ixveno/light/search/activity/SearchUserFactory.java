/*
 * Creates a user-search fragment when invoked by delegating to the result fragment's
 * newSearchUserFragment; super(0) marks it as a zero-argument Kotlin function.
 */
package com.ixveno.light.search.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchUserFactory extends Lambda<SearchUserFragment> implements Function0<SearchUserFragment> {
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
