/*
 * Re-checks the reply adapter's empty view on every scroll and switches nested scrolling on the
 * given helper off while its status is 4, and back on otherwise.
 */
package com.ixveno.light.fragment.vlogdetails;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class NestedScrollListener extends RecyclerView.OnScrollListener {
    final VlogDetailsFragment fragment;
    final NestedScrollingChildHelper helper;

    NestedScrollListener(VlogDetailsFragment fragment, NestedScrollingChildHelper helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // With a null helper or a layout manager that is not a LinearLayoutManager, the nested
        // scrolling setting stays as it was.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager && this.helper != null) {
            this.helper.setNestedScrollingEnabled(this.fragment.replyAdapter.getMEmptyView().getStatus() != 4);
        }

    }
}
