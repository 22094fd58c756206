/*
 * Receives the selected message ids from the message list panel, stores them on the activity, and
 * updates the send button label with how many are selected.
 */
package com.ixveno.light.report.activity;

import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class MessageCheckBoxListener implements MessageListPanelEx.CheckBoxListener {
    final ReportSelectTeamMessageActivity activity;

    @Override
    public final void checkBoxClick(List<Long> selectedMsgIds) {
        ReportSelectTeamMessageActivity activity = this.activity;
        // A null list fails this check and throws before anything is stored.
        Intrinsics.checkExpressionValueIsNotNull(selectedMsgIds, "selectedMsgIds");
        activity.setMSelectedMsgIds(selectedMsgIds);
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_select_message_send);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_select_message_send");
        // The count is read back from the stored list. For example, 3 ids give "确定(3)", and an
        // empty list gives plain "确定".
        textView.setText(this.activity.getMSelectedMsgIds().size() > 0 ? "确定(" + this.activity.getMSelectedMsgIds().size() + ')' : "确定");
    }

    MessageCheckBoxListener(ReportSelectTeamMessageActivity activity) {
        this.activity = activity;
    }
}
