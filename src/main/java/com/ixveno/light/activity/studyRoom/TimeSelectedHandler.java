/*
 * Handles a time picked in the dialog. It formats the millisecond timestamp with the activity's
 * date format, stores the text as roomOpenTime and shows it in the open time field. It then asks
 * the activity to check again whether the complete button should be enabled.
 */
package com.ixveno.light.activity.studyRoom;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TimeSelectedHandler extends Lambda implements Function2 {
    final TimeDialogProvider owner;

    @Override
    public Object invoke(Object type, Object timeMillis) {
        this.invoke(((Number) type).intValue(), ((Number) timeMillis).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int type, long timeMillis) {
        StudyRoomInfoActivity activity = this.owner.activity;
        // The stored value and the field text both come from this one formatted string, so they
        // always match.
        String openTime = activity.getSimpleDateFormat().format(new Date(timeMillis));
        Intrinsics.checkExpressionValueIsNotNull(openTime, "simpleDateFormat.format(Date(timeMillis))");
        activity.roomOpenTime = openTime;
        TextView openTimeView = (TextView) this.owner.activity.findViewById(ViewIds.et_open_time);
        Intrinsics.checkExpressionValueIsNotNull(openTimeView, "et_open_time");
        openTimeView.setText(this.owner.activity.roomOpenTime);
        // This runs after roomOpenTime is set, so the button check sees the new value.
        this.owner.activity.checkBtnCompleteEnable();
    }

    TimeSelectedHandler(TimeDialogProvider owner) {
        super(2);
        this.owner = owner;
    }
}
