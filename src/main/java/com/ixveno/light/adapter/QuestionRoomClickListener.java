/*
 * Opens a diary's question room on a debounced tap. It chooses the screen by whether the diary's
 * author is the current user.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.qa.activity.QaDetailActivity;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;
import java.util.Map;

class QuestionRoomClickListener extends NoDoubleClickListener {
    final DynamicAdapter adapter;
    final StudyDiaryBO diaryData;

    QuestionRoomClickListener(final DynamicAdapter adapter, final StudyDiaryBO diaryData) {
        this.adapter = adapter;
        this.diaryData = diaryData;
    }

    @Override
    public void onNoDoubleClick(View v) {
        StudyDiaryBO data = diaryData;
        // For type 10, the nested feed data replaces the diary, and every later step reads that
        // data.
        if (data.getType() == 10) {
            data = data.getFeedData();
        }
        DiaryAlbumBO questionRoom = data.getQuestionRoom();
        // If there is no question room, the tap does nothing.
        if (questionRoom != null) {
            // 自己的日记跳转到答疑室详情
            if (data.getAuthor() != null && data.getAuthor().isMyself()) {
                // The room id is stored as a string and parsed to int here; a non-numeric id
                // throws NumberFormatException.
                QaDetailActivity.Companion.launch(adapter.getContext(),
                        Integer.parseInt(questionRoom.getId()));
            } else {
                // Other authors, or a null author, open the answering room through the router,
                // with the parsed id under the questionRoomId parameter.
                Map<String, Object> params = new HashMap<>();
                params.put("questionRoomId",
                        Integer.parseInt(questionRoom.getId()));
                RouterUtils.open(adapter.getContext(),
                        "ACTIVITY_ANSWERING_ROOM", params);
            }
        }
    }
}
