/*
 * Inflates the bottom bar of an answering room and opens the question page when its button is
 * tapped. Callers set the room id and hashcode with setAnsweringRoomData, plus the page name and
 * the answerer, before any tap, because openQuestionPost reads those fields at that moment.
 * setAnsweringRoomStatus(true) changes the button text, disables the button and replaces its
 * listener.
 */
package com.ixveno.light.qa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Bottom bar of an answering room: "我要提问" opens the question page of the room; once the room is
 * closed the bar says so and does nothing.
 */
public class AnsweringRoomFooterView extends FrameLayout {
    private final TextView postView;
    private int questionRoomId;
    private int hashcode;
    private String mPageName;
    private StudyDiaryUserBO spUser;

    public AnsweringRoomFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_answering_room_footer, this, true);
        postView = findViewById(R.id.tv_post);
        postView.setOnClickListener(new DelegatingClickListener(view -> {
            openQuestionPost();
            return Unit.INSTANCE;
        }));
    }

    public void setAnsweringRoomData(int questionRoomId, int hashcode) {
        this.questionRoomId = questionRoomId;
        this.hashcode = hashcode;
    }

    public void setMPageName(String pageName) {
        this.mPageName = pageName;
    }

    public void setSpUser(StudyDiaryUserBO spUser) {
        this.spUser = spUser;
    }

    /**
     * A closed room disables asking.
     */
    public void setAnsweringRoomStatus(boolean closed) {
        // Passing false changes nothing, so a later false does not reopen a closed bar.
        if (closed) {
            postView.setText("答疑已结束");
            postView.setEnabled(false);
            postView.setOnClickListener(new EmptyClickListener());
        }
    }

    private void openQuestionPost() {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), mPageName, "我要提问", "" + questionRoomId,
                "" + (spUser == null ? null : spUser.id), "", "", "");
        HashMap<String, Object> params = new HashMap<>();
        // If setAnsweringRoomData was never called, both router params are 0.
        params.put("questionRoomId", questionRoomId);
        params.put("hashcode", hashcode);
        RouterUtils.open(getContext(), "ACTIVITY_QUESTION_POST", params);
    }
}
