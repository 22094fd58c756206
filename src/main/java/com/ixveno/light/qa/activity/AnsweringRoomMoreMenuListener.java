/*
 * Dispatches taps on the three entries of the answering room popup menu: share, history and
 * report. Each handled entry runs its action and then dismisses the popup in the shared holder,
 * skipping the dismiss if the holder is still empty. Any other view id, or a null view, does
 * nothing and leaves the popup open.
 */
package com.ixveno.light.qa.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.qa.widget.QuestionPopupWindow;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Ref;

public final class AnsweringRoomMoreMenuListener extends DebouncedClickListener {
    final AnsweringRoomActivity activity;
    final Ref.ObjectRef popupHolder;

    AnsweringRoomMoreMenuListener(AnsweringRoomActivity answeringRoomActivity, Ref.ObjectRef m) {
        this.activity = answeringRoomActivity;
        this.popupHolder = m;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.tv_share) {
            if (viewId == null || viewId.intValue() != R.id.tv_history) {
                if (viewId != null && viewId.intValue() == R.id.tv_report) {
                    // Shows the report dialog from getReportDlg() with type 11 and the room id as
                    // the related id.
                    this.activity.getReportDlg().setType(11).setRelateID(String.valueOf(this.activity.getMQuestionRoomId())).show();
                    QuestionPopupWindow questionPopupWindow = (QuestionPopupWindow) this.popupHolder.element;
                    if (questionPopupWindow != null) {
                        questionPopupWindow.dismiss();
                    }
                }
            } else {
                // Opens the history screen for the same room, flagged as coming from the question
                // room, and passes this listener's hashCode under hashcode.
                Intent intent = new Intent(this.activity, QuestionHistoryActivity.class);
                intent.putExtra("questionRoomId", this.activity.getMQuestionRoomId());
                intent.putExtra("isFromQuestionRoom", true);
                intent.putExtra("hashcode", hashCode());
                this.activity.startActivity(intent);
                QuestionPopupWindow questionPopupWindow2 = (QuestionPopupWindow) this.popupHolder.element;
                if (questionPopupWindow2 != null) {
                    questionPopupWindow2.dismiss();
                }
            }
        } else {
            // share() runs before the dismiss, while the popup is still showing.
            this.activity.share();
            QuestionPopupWindow questionPopupWindow3 = (QuestionPopupWindow) this.popupHolder.element;
            if (questionPopupWindow3 != null) {
                questionPopupWindow3.dismiss();
            }
        }
    }
}
