/*
 * Builds a ShareAdapter from the parent SearchResultFragment's commonPresenter and a fixed page
 * label, and the unchecked parent cast throws if the parent differs.
 */
package com.ixveno.light.search.activity

import com.ixveno.light.adapter.diary.ShareAdapter

internal class ShareAdapterProvider(private val mContext: SearchHomeFragment) : () -> ShareAdapter {
    public override fun invoke(): ShareAdapter {
        val resultFragment = (mContext.parentFragment as SearchResultFragment)
        return ShareAdapter(resultFragment.commonPresenter, "搜索结果页-综合")
    }
}
