/*
 * Clickable text span that opens a user's home page through RouterUtils, passing the user id and a
 * statistics source. It keeps its own Context instead of an adapter reference.
 */
package com.ixveno.light.adapter;

import android.content.Context;
import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.span.NoUnderlineClickableSpan;

import java.util.HashMap;

final class StudyDiaryUserHomeClickListener extends NoUnderlineClickableSpan {
    final StudyDiaryUserBO user;
    final String source;
    final Context context;

    StudyDiaryUserHomeClickListener(StudyDiaryUserBO user, String source, Context context) {
        this.user = user;
        this.source = source;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // A null user makes the tap do nothing instead of failing.
        if (user != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("USER_ID", user.getId());
            // source is passed through as given, including when it is null.
            map.put("STATISTICS_SOURCE", source);
            RouterUtils.open(context, "ACTIVITY_USER_HOME_PAGE_NEW", map);
        }
    }
}
