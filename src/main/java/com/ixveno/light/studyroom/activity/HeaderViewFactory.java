/*
 * Inflates the study room detail header as a Kotlin Function0. The swipe refresh layout is passed
 * as parent with attach false, so layout params are resolved against it while the view is returned
 * unattached for the caller to place.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HeaderViewFactory extends Lambda<View> implements Function0<View> {
    final StudyRoomDetailActivity activity;

    @Override
    public final View invoke() {
        return activity.getLayoutInflater().inflate(com.ixveno.light.R.layout.study_room_detail_header, (AutoSwipeRefreshLayout) activity.findViewById(ViewIds.srf_study_room_detail), false);
    }

    HeaderViewFactory(StudyRoomDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
