/*
 * Applies one page of question-detail data to the detail list screen. The first page replaces the
 * adapter data and fills in the title and room header, and later pages are appended. It then
 * advances the activity's page counter and tells the adapter whether more can load.
 */
package com.ixveno.light.qa.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.bean.QaDetailBean;

final class QaDetailDataConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final QaDetailListActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((QaDetailBean) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(QaDetailBean it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // mPage 1 means this response is the first page, so the data is replaced rather than
        // appended.
        if (this.activity.mPage == 1) {
            this.activity.getMAdapter().setNewData(it.getList());
            TextView titleView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_title);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
            // The title joins the asker's nickname, taken from the activity's info object, with a
            // fixed suffix.
            titleView.setText(this.activity.getMQaInfoBO().getUser().nickname + "的咨询");
            TextView qaRoomView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_qa_room);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(qaRoomView, "tv_qa_room");
            // The room title is wrapped in curly quotes and followed by a fixed suffix.
            qaRoomView.setText("“" + it.getQuestion_room_info().getTitle() + "”答疑室");
        } else {
            this.activity.getMAdapter().addData(it.getList());
        }
        QaDetailListActivity qaDetailListActivity = this.activity;
        // Runs after every success: a page-1 response leaves mPage at 2, so the next load asks for
        // page 2 and its rows are appended.
        qaDetailListActivity.mPage++;
        if (!it.is_end()) {
            this.activity.getMAdapter().loadMoreComplete();
        } else {
            // At the end, load-more is closed; true asks the adapter to hide the end footer.
            this.activity.getMAdapter().loadMoreEnd(true);
        }
    }

    QaDetailDataConsumer(QaDetailListActivity qaDetailListActivity) {
        super(1);
        this.activity = qaDetailListActivity;
    }
}
