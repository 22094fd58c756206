/*
 * Opens a user's home page through the router when a reply author's avatar is tapped, rather than
 * by building an Intent directly.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class ReplyAuthorAvatarClickListener extends NoDoubleClickListener {
    final StudyDiaryDetailReplyListAdapter adapter;
    final StudyDiaryUserBO author;

    ReplyAuthorAvatarClickListener(StudyDiaryDetailReplyListAdapter studyDiaryDetailReplyListAdapter, StudyDiaryUserBO studyDiaryUserBO) {
        this.adapter = studyDiaryDetailReplyListAdapter;
        this.author = studyDiaryUserBO;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        // The route gets the author's id under USER_ID and the adapter's statistics source under
        // STATISTICS_SOURCE, both stored in an Object-valued map.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("USER_ID", this.author.getId());
        hashMap.put("STATISTICS_SOURCE", this.adapter.statisticsSource);
        RouterUtils.open(this.adapter.getContext(), "ACTIVITY_USER_HOME_PAGE_NEW", hashMap);
    }
}
