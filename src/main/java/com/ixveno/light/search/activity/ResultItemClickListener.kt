/*
 * Item-click handler that opens the tapped user from the search home list through UserJumper,
 * passing a fixed page label and the parent result fragment's search text.
 */
package com.ixveno.light.search.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.im.UserJumper
import com.ixveno.lightlibrary.base.BaseActivity

internal class ResultItemClickListener(private val mContext: SearchHomeFragment) : OnItemClickListener {
    public override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val resultFragment = (mContext.parentFragment as? SearchResultFragment)
        // The position indexes mUserAdapter's data rather than the adapter argument. The search
        // text is null when the parent is not a SearchResultFragment, and the cast to BaseActivity
        // throws if the host activity is another type.
        UserJumper.getInstance(mContext.activity as BaseActivity).jumpTo(
            mContext.mUserAdapter.data[position],
            "搜索结果页-综合",
            0L,
            resultFragment?.searchContent,
            0,
            ""
        )
    }
}
