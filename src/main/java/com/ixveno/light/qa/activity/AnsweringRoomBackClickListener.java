/*
 * Handles debounced clicks on the answering-room screen. A click on the back icon records a
 * page-click analytics event and then navigates back; any other view, or a null view, is ignored.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class AnsweringRoomBackClickListener extends NoDoubleClickListener {
    final AnsweringRoomListActivity activity;

    AnsweringRoomBackClickListener(AnsweringRoomListActivity answeringRoomListActivity) {
        this.activity = answeringRoomListActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null view gives a null id, which the check below treats as no match.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.iv_back) {

            //  埋点记录
            BaseApplication application = BaseApplication.app;
            // Throws if the application instance is not set, so the event is never sent with a
            // null source.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(application, "BaseApplication.app");
            // The origin page is read from the application, and the event is recorded before
            // onBackPressed runs.
            EventTracker.pageClickEvent(application.getFromPage(), "答疑详情页", "返回", "", "", "", "", "");
            this.activity.onBackPressed();
        }
    }
}
