package com.ixveno.light.fragment.vlogdetails;

import android.util.Log;

import com.google.android.material.appbar.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.a_2 {
    final VlogDetailsFragment fragment;

    AppBarOffsetListener(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * verticalOffset is read as a state: 1 enables refresh, 2 hides the top line and clears
     * isReplySorted. Skipped while the empty view's status is 4; updateTopIcon always runs.
     */
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        Log.e("长视频详情页", verticalOffset + ".....state");
        if (this.fragment.replyAdapter.getMEmptyView().getStatus() != 4) {
            if (verticalOffset == 1) {
                this.fragment.detailRefreshLayout.setEnabled(true);
                this.fragment.lineTop.setVisibility(0);
                this.fragment.isReplySorted = true;
            } else if (verticalOffset == 2) {
                this.fragment.detailRefreshLayout.setEnabled(false);
                this.fragment.lineTop.setVisibility(8);
                this.fragment.isReplySorted = false;
            } else {
                this.fragment.detailRefreshLayout.setEnabled(false);
                this.fragment.lineTop.setVisibility(0);
                this.fragment.isReplySorted = true;
            }
        }

        this.fragment.updateTopIcon();
    }
}
