/*
 * Options-picker callback that turns a chosen half-day, hour and minute into a timestamp, stores
 * it on the given media item and shows it formatted in the given text view.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixveno.light.vlog.dataInfo.MediaItem;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class PickerTimeSelectListener implements OnOptionsSelectListener
{
    final EffortOneDayActivity activity;
    final MediaItem dataInfo;
    final TextView timeView;
    
    PickerTimeSelectListener(final EffortOneDayActivity activity, final MediaItem dataInfo, final TextView timeView) {
        this.activity = activity;
        this.dataInfo = dataInfo;
        this.timeView = timeView;
    }
    
    @Override
    public final void onOptionsSelect(final int n, final int n2, final int n3, final View view) {
        final Ref.IntRef intRef = new Ref.IntRef();
        // First column chooses the half of the day, second column the hour within it
        if (n == 0) {
            intRef.element = ((n2 == 0) ? 0 : n2);
        }
        else {
            // Example: first column 1, second 3, third 30 gives 15:30; second column 0 in this
            // half gives hour 12.
            intRef.element = ((n2 == 0) ? 12 : (12 + n2));
        }
        final MediaItem dataInfo = this.dataInfo;
        // The date stays today and seconds keep their current value.
        final Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, intRef.element);
        // The third column's index is used directly as the minute.
        instance.set(Calendar.MINUTE, n3);
        final Calendar calendar = instance;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "it");
        // The item's date is written before the view is updated, because the text is formatted
        // from getDate rather than from the calendar.
        dataInfo.setDate(calendar.getTimeInMillis());
        this.timeView.setText((CharSequence)this.activity.getMOneDayFormat2().format(Long.valueOf(this.dataInfo.getDate())));
    }
}
