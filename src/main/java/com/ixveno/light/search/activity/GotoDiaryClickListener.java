package com.ixveno.light.search.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * On click, asks the parent SearchResultFragment to switch to diary results through gotoDiary.
 */
final class GotoDiaryClickListener implements View.OnClickListener {
    final SearchHomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment parent = this.fragment.getParentFragment();
        // A parent of any other type, or no parent, becomes null, so the click then does nothing.
        if (!(parent instanceof SearchResultFragment)) {
            parent = null;
        }
        SearchResultFragment searchResultFragment = (SearchResultFragment) parent;
        if (searchResultFragment != null) {
            searchResultFragment.gotoDiary();
        }
    }

    GotoDiaryClickListener(SearchHomeFragment searchHomeFragment) {
        this.fragment = searchHomeFragment;
    }
}
