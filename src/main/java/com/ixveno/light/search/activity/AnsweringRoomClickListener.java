/*
 * Handles a tap on a row of the search home fragment's question list. It fetches the tapped
 * answering room and logs a page-click event with the room id and the author's user id. It then
 * opens the answering-room screen through the router, passing the room id as a parameter. A
 * position for which the adapter yields no item does nothing.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

final class AnsweringRoomClickListener implements OnItemClickListener {
    final SearchHomeFragment fragment;

    AnsweringRoomClickListener(SearchHomeFragment searchHomeFragment) {
        this.fragment = searchHomeFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        AnsweringRoomListBean.AnsweringRoomBO answeringRoomBO = (AnsweringRoomListBean.AnsweringRoomBO) this.fragment.getMQuestionAdapter().getItem(position);
        if (answeringRoomBO != null) {
            BaseApplication baseApplication = BaseApplication.app;
            // The Kotlin runtime check throws here if the application singleton is null, before
            // any event is logged.
            Intrinsics.checkExpressionValueIsNotNull(baseApplication, "BaseApplication.app");
            String fromPage = baseApplication.getFromPage();
            String tag = this.fragment.getFragmentTag();
            String roomId = String.valueOf(answeringRoomBO.getQuestionRoomID());
            StringBuilder stringBuilder = new StringBuilder();
            // Starting with the empty string makes the id go in as text. When the room has no
            // user, the builder appends null, so the event carries the text "null" instead of an
            // id.
            stringBuilder.append("");
            StudyDiaryUserBO spUser = answeringRoomBO.getSpUser();
            stringBuilder.append(spUser != null ? Integer.valueOf(spUser.id) : null);
            EventTracker.pageClickEvent(fromPage, tag, "答疑", roomId, stringBuilder.toString(), "", "", "");
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("questionRoomId", answeringRoomBO.getQuestionRoomID());
            RouterUtils.open(this.fragment.activity, "ACTIVITY_ANSWERING_ROOM", hashMap);
        }
    }
}
