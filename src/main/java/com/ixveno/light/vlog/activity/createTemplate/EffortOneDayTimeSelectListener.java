/*
 * Time picker callback that stores the chosen moment in a media item and shows it in a text view,
 * formatted by the activity.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ixveno.light.vlog.dataInfo.MediaItem;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

final class EffortOneDayTimeSelectListener implements OnTimeSelectListener {

    @Override
    public final void onTimeSelect(Date date, View view) {
        MediaItem mediaItem = dateRecord;
        // A null date makes Kotlin's null check throw, so the item is never updated with a missing
        // value.
        if (date == null) {
            Intrinsics.throwNpe();
        }
        // The item keeps epoch milliseconds, which is what Date.getTime returns.
        mediaItem.setDate(date.getTime());
        // The stored value is formatted, not the picker's Date, so the text always matches what
        // the item holds; DateFormat.format accepts a boxed Long as milliseconds.
        dateText.setText(activity.getMAchievementFormat2().format(Long.valueOf(dateRecord.getDate())));
    }

    EffortOneDayTimeSelectListener(EffortOneDayActivity effortOneDayActivity, MediaItem mediaItem, TextView textView) {
        this.activity = effortOneDayActivity;
        this.dateRecord = mediaItem;
        this.dateText = textView;
    }

    final TextView dateText;
    final EffortOneDayActivity activity;
    final MediaItem dateRecord;
}
