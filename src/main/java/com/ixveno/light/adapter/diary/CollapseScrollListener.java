/*
 * Scrolls the adapter's RecyclerView back to a row when that row's collapsible text is folded up.
 * Expanding the text does nothing, and so does any click while the list is gone.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;

/**
 * description: 收起动态内容时，滚动回该条目
 *
 */
class CollapseScrollListener implements CollapsibleTextView.CollapseClickListener {

    final ShareAdapter adapter;

    CollapseScrollListener(ShareAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onCollapseClick(boolean isSpread, View view) {
        //第一个参数：点击展开/收起之后的状态，第二个参数：点击的tv
        if(adapter.getWeakRecyclerView().get() != null){
            // Only collapsing scrolls, and the clicked view must carry an Integer row position
            // under R.id.tag.
            if(!isSpread){
                ((RecyclerView) adapter.getWeakRecyclerView().get()).scrollToPosition((Integer) view.getTag(R.id.tag));
            }
        }
    }
}
