/*
 * Click handler for the confirm button of a time picker dialog. It closes the dialog and reads the
 * chosen date, hour and minute from the dialog's three wheels. It then passes the dialog's input
 * index and the resulting epoch milliseconds to the dialog's selection callback.
 */
package com.ixveno.light.widget;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class TimeSelectConfirmListener
        implements android.view.View.OnClickListener {
    final TimeSelectDialog dialog;

    @Override
    public final void onClick(View it) {
        try {
            // The dialog is dismissed first, so it closes even if the parsing below throws.
            dialog.dismiss();
            Object hour2;
            String yyyyMMddStr = (String) dialog.yyyyMMddList.get(dialog.wvDate.getCurrentItem());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(yyyyMMddStr, "yyyyMMddList[wvDate.currentItem]");
            // The hour list depends on isToday and the minute list on isCurrentHours; each wheel
            // index must be valid in whichever list is chosen.
            if (dialog.isToday) {
                hour2 = (String) dialog.mTodayHourList.get(dialog.wvHours.getCurrentItem());
            } else {
                hour2 = (String) dialog.mHourList.get(dialog.wvHours.getCurrentItem());
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(hour2, "if (isToday) {\n         \u2026ntItem]\n                }");
            Object minute = (String) (dialog.isCurrentHours ? dialog.mTodayMinuteList : dialog.mMinuteList)
                    .get(dialog.wvMinute.getCurrentItem());
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(minute, "if (isCurrentHours) mTod\u2026ist[wvMinute.currentItem]");
            SimpleDateFormat simpleDateFormat = dialog.yyyyMMddFormat;
            Date date = simpleDateFormat.parse(yyyyMMddStr);
            Calendar calendar = Calendar.getInstance();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "instance");
            calendar.setTime(date);
            // Example: hour "09" and minute "30" set 9:30 on the parsed day; the seconds and
            // milliseconds come from the parsed date.
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt((String) hour2));
            calendar.set(Calendar.MINUTE, Integer.parseInt((String) minute));
            dialog.getOnSelectedListener().invoke(dialog.inputIndex, calendar.getTimeInMillis());
        } catch (Throwable thrown) {
            // A ParseException or NumberFormatException reaches the caller unwrapped, not declared
            // and not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    TimeSelectConfirmListener(TimeSelectDialog paramTimeSelectDialog) {
        this.dialog = paramTimeSelectDialog;
    }

    // Rethrows checked exceptions (e.g. from parse) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
