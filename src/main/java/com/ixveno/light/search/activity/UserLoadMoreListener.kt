/*
 * Picks the next request for each load-more event on the user list, following the same steps as
 * the group listener but searching the "user" type.
 */
package com.ixveno.light.search.activity

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class UserLoadMoreListener(private val fragment: SearchUserFragment) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        if (fragment.searchRecommend) {
            if (fragment.recommendResultIsEnd) {
                fragment.mAdapter.loadMoreEnd()
            } else {
                fragment.page++
                fragment.getRecommend(fragment.page)
            }
        } else if (fragment.searchResultIsEnd) {
            fragment.getRecommendData()
        } else {
            // The pre-increment stores and sends the next page, so page 1 becomes 2.
            fragment.searchResultFragment.search("user", ++fragment.page)
        }
    }
}
