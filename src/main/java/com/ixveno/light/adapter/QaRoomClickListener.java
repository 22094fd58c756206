/*
 * Click handler for a diary's question room. If the diary's author is the current user, it opens
 * the Q&A detail screen directly; anyone else goes to the answering-room page. Both use the room
 * id parsed as an int.
 */
package com.ixveno.light.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.light.qa.activity.QaDetailActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class QaRoomClickListener extends NoDoubleClickListener {
    QaRoomClickListener(DynamicAdapter adapter, StudyDiaryBO item) {
        this.adapter=adapter;
        this.diary=item;
    }
    final DynamicAdapter adapter;
    final StudyDiaryBO diary;

    @Override
    public void onNoDoubleClick(View v) {
        // A missing room or an empty id ends the click. A non-numeric id makes Integer.valueOf
        // throw NumberFormatException.
        if (TextUtils.isEmpty(diary.getQuestionRoom() != null ? diary.getQuestionRoom().getId() : null)) {
            return;
        }
        int questionId = Integer.valueOf(diary.getQuestionRoom().getId());
        if (diary.getAuthor() != null && diary.getAuthor().isMyself()) {
            QaDetailActivity.Companion.launch(adapter.getContext(), questionId);
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("questionRoomId", questionId);
            RouterUtils.open(this.adapter.getContext(), "ACTIVITY_ANSWERING_ROOM", hashMap);
        }
    }
}
