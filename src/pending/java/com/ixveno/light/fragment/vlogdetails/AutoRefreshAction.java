package com.ixveno.light.fragment.vlogdetails;

import d.H;

class AutoRefreshAction implements d.f.a.a_2<H> {
    final VlogDetailsFragment fragment;

    AutoRefreshAction(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Starts the refresh layout's auto refresh; always returns null.
     */
    @Override
    public H invoke() {
        this.fragment.detailRefreshLayout.autoRefresh();
        return null;
    }
}
