/*
 * Click handler that sends the search home fragment's parent to its user tab through gotoUser.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

final class UserTabClickListener implements View.OnClickListener {
    final SearchHomeFragment fragment;

    UserTabClickListener(SearchHomeFragment searchHomeFragment) {
        this.fragment = searchHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment parentFragment = this.fragment.getParentFragment();
        // Any other parent type, or no parent, is treated as null, so the click then does nothing.
        if (!(parentFragment instanceof SearchResultFragment)) {
            parentFragment = null;
        }
        SearchResultFragment resultFragment = (SearchResultFragment) parentFragment;
        if (resultFragment != null) {
            resultFragment.gotoUser();
        }
    }
}
