/*
 * Opens a user's home page when a row in the user search list is tapped, passing that row's user
 * id to the router.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

final class UserItemClickListener implements OnItemClickListener {
    final SearchUserFragment fragment;

    UserItemClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The row is read from the fragment's own adapter rather than from the adapter argument.
        // The position must therefore index that adapter's data, and its entries must be
        // StudyDiaryUserBO.
        hashMap.put("USER_ID", ((StudyDiaryUserBO) this.fragment.getMAdapter().getData().get(position)).id);
        RouterUtils.open(this.fragment.getActivity(), "ACTIVITY_USER_HOME_PAGE_NEW", hashMap);
    }
}
