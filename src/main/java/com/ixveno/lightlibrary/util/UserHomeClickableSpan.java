/*
 * A clickable text span without an underline that, when tapped, routes to a fixed page target,
 * passing the user's id and a statistics source string as parameters.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.widget.span.NoUnderlineClickableSpan;

import java.util.HashMap;

final class UserHomeClickableSpan extends NoUnderlineClickableSpan {

    final StudyDiaryUserBO user;
    final String statisticsSource;
    final Context context;

    UserHomeClickableSpan(StudyDiaryUserBO user, String statisticsSource, Context context) {
        this.user = user;
        this.statisticsSource = statisticsSource;
        this.context = context;
    }

    /**
     * Does nothing when no user was given. Otherwise it builds the parameter map under fixed keys
     * and hands it to RouterUtils.open with the fixed route name and the stored context.
     */
    @Override
    public void onClick(View v) {
        if (user != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("USER_ID", user.getId());
            params.put("STATISTICS_SOURCE", statisticsSource);
            RouterUtils.open(context, "ACTIVITY_USER_HOME_PAGE_NEW", params);
        }
    }

}
