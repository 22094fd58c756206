/*
 * Debounced click handler that opens the reporting notice page through the app's web view route,
 * passing the page address under the ACTIVITY_URL key of the route parameters.
 */
package com.ixveno.light.report.activity;

import android.view.View;

import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.HashMap;

public final class NoticeClickListener extends DebouncedClickListener {
    final ReportUserInfoActivity activity;

    NoticeClickListener(ReportUserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTIVITY_URL", "http://activity.report.example/mobileCommonProblem98//TestReleased/noticeToreport.html");
        RouterUtils.open(activity,"ACTIVITY_WEBVIEW",map);

    }
}
