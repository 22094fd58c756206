/*
 * Routes a debounced tap on a question-history row. If the signed-in user asked the question, the
 * tap either finishes the current screen or opens the answering room. Anyone else's question opens
 * its details page, with the room id, detail id and adapter hashcode passed as extras.
 */
package com.ixveno.light.qa.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.qa.activity.AnsweringRoomActivity;
import com.ixveno.light.qa.activity.QuestionDetailsActivity;
import com.ixveno.light.qa.bean.RelatedQuestionBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class QuestionHistoryClickListener extends DebouncedClickListener {

    final QuestionHistoryAdapter adapter;

    final RelatedQuestionBean.SummaryQuestion question;

    QuestionHistoryClickListener(QuestionHistoryAdapter adapter, RelatedQuestionBean.SummaryQuestion item) {
        this.adapter = adapter;
        this.question = item;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // Decides ownership by comparing the asker's id with the app's current uid.
        if (question.getQuestionUserID() == BaseApplication.app.getUid()){
            // 自己的提问，点击就是回到自己的提问页面
            if (adapter.isFromQuestionRoom()){
                adapter.getActivity().finish();
            } else {
                Intent intent = new Intent(adapter.getActivity(), AnsweringRoomActivity.class);
                // Uses the adapter's room id, not one taken from the tapped question.
                intent.putExtra("questionRoomId",adapter.getQuestionRoomId());
                adapter.getActivity().startActivity(intent);
            }
        } else {
            // 进入他人的回答页面
            Intent intent = new Intent(adapter.getActivity(), QuestionDetailsActivity.class);
            intent.putExtra("questionRoomId", adapter.getQuestionRoomId() );
            intent.putExtra("detailID", question.getDetailID());
            intent.putExtra("hashcode", adapter.getHashcode() );
            adapter.getActivity().startActivity(intent);
        }

    }
}
