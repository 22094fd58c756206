/*
 * On load-more, asks the parent SearchResultFragment to search "live" at mLivePage, and does
 * nothing if the parent is another type.
 */
package com.ixveno.light.search.activity

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class LiveLoadMoreListener(private val mContext: SearchHomeFragment) : OnLoadMoreListener {
    public override fun onLoadMore() {
        val resultFragment = (mContext.parentFragment as? SearchResultFragment)
        resultFragment?.search("live", mContext.mLivePage)
    }
}
