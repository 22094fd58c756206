/*
 * Applies app bar state changes to the fragment by writing its refresh layout, top divider and
 * isReplySorted fields directly, then calling updateTopIcon so the icon reads the values just
 * written.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.util.Log;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.lightlibrary.util.appbar.AppBarStateChangeListener;

class AppBarOffsetListener extends AppBarStateChangeListener {
    final VlogDetailsFragment fragment;

    AppBarOffsetListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Expanded enables refresh; collapsed hides the top line and clears isReplySorted. Skipped
     * while the empty view's status is 4; updateTopIcon always runs.
     */
    @Override
    public void onStateChanged(AppBarLayout layout, State state) {
        Log.e("长视频详情页", state + ".....state");
        if (this.fragment.replyAdapter.getMEmptyView().getStatus() != 4) {
            if (state == State.EXPANDED) {
                this.fragment.detailRefreshLayout.setEnabled(true);
                this.fragment.lineTop.setVisibility(View.VISIBLE);
                this.fragment.isReplySorted = true;
            } else if (state == State.COLLAPSED) {
                this.fragment.detailRefreshLayout.setEnabled(false);
                this.fragment.lineTop.setVisibility(View.GONE);
                this.fragment.isReplySorted = false;
            } else {
                // Any state other than expanded or collapsed, such as a partly scrolled bar, keeps
                // the line visible and the flag true, like expanded, but leaves refresh disabled.
                this.fragment.detailRefreshLayout.setEnabled(false);
                this.fragment.lineTop.setVisibility(View.VISIBLE);
                this.fragment.isReplySorted = true;
            }
        }

        // This runs after the branch, so updateTopIcon sees the isReplySorted value set in the
        // same call.
        this.fragment.updateTopIcon();
    }
}
