/*
 * Builds a TimeSelectDialog for QaCreateActivity whose pick callback turns the chosen time into
 * text with the activity's date format. The callback then stores that text as endTime, shows it in
 * the end-time view and rechecks whether creation can go ahead. Every invoke makes a new dialog.
 * The inner two-argument function is what the dialog calls back with an index and a time.
 */
package com.ixveno.light.qa.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.widget.TimeSelectDialog;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TimeDialogFactory extends Lambda<TimeSelectDialog> implements Function0<TimeSelectDialog> {
    final QaCreateActivity activity;

    @Override
    public final TimeSelectDialog invoke() {
        return new TimeSelectDialog(this.activity, new Function2() {
            @Override
            public Object invoke(Object index, Object timeMillis) {
                // Unboxes both arguments through Number and then delegates to the typed overload.
                // It returns Unit because the callback produces no value.
                invoke(((Number) index).intValue(), ((Number) timeMillis).longValue());
                return Unit.INSTANCE;
            }

            // Stores the picked end time and shows it.
            public final void invoke(int index, long timeMillis) {
                // The index is ignored here, and only timeMillis decides the text. It is taken as
                // epoch milliseconds when passed to Date.
                String date = activity.getSimpleDateFormat().format(new Date(timeMillis));
                QaCreateActivity createActivity = activity;
                Intrinsics.checkExpressionValueIsNotNull(date, "date");
                createActivity.endTime = date;
                TextView endTimeView = (TextView) activity._$_findCachedViewById(ViewIds.tv_end_time);
                Intrinsics.checkExpressionValueIsNotNull(endTimeView, "tv_end_time");
                endTimeView.setText(activity.endTime);
                // Runs after endTime is assigned, so the enable check sees the newly picked value.
                activity.checkCreateEnable();
            }
        });
    }

    TimeDialogFactory(QaCreateActivity activity) {
        super(0);
        this.activity = activity;
    }
}
