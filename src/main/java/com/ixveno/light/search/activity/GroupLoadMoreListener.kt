/*
 * Decides what the group list fetches on each load-more event: the next recommendation page while
 * in recommendation mode, recommendations once search results are exhausted, and otherwise the
 * next search page.
 */
package com.ixveno.light.search.activity

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class GroupLoadMoreListener(private val searchGroupFragment: SearchGroupFragment) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        if (searchGroupFragment.searchRecommend) {
            if (searchGroupFragment.recommendResultIsEnd) {
                searchGroupFragment.mAdapter.loadMoreEnd()
            } else {
                searchGroupFragment.page++
                searchGroupFragment.getRecommend(searchGroupFragment.page)
            }
        } else if (searchGroupFragment.searchResultIsEnd) {
            searchGroupFragment.getRecommendData()
        } else {
            // The pre-increment stores and sends the new page number, so page 1 becomes 2 before
            // the request goes out.
            searchGroupFragment.searchResultFragment.search(
                "group",
                ++searchGroupFragment.page
            )
        }
    }
}
