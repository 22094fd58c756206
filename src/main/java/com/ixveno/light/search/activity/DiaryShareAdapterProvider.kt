/*
 * Builds a ShareAdapter from the parent SearchResultFragment's commonPresenter when invoked; the
 * cast throws if the parent is any other fragment.
 */
package com.ixveno.light.search.activity

import com.ixveno.light.adapter.diary.ShareAdapter

internal class DiaryShareAdapterProvider internal constructor(private val searchDiaryFragment: SearchDiaryFragment) :
    Function0<ShareAdapter> {
    override fun invoke(): ShareAdapter {
        return ShareAdapter((searchDiaryFragment.parentFragment as SearchResultFragment).commonPresenter, "搜索结果页-日记/视频")
    }
}
