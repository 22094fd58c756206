/*
 * Drives the room closing countdown on the question room list from a timer stream. Each tick
 * parses the room's end time. While the room state is not 2 and that time is still ahead, it shows
 * the time field with the remaining duration and a suffix label. Otherwise it clears the time,
 * shows a fixed closed message and disposes the activity's countdown disposable.
 */
package com.ixveno.light.qa.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.bean.RoomInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.Date;

final class QaRoomCountdownConsumer<T> implements Consumer<Long> {
    final QaRoomListActivity activity;
    final RoomInfo roomInfo;

    // Called on every timer tick; stops the timer once the room is closed or its end time has passed.
    @Override
    public final void accept(Long it) throws ParseException {
        // The end time string is parsed again on every tick. A string that does not match the
        // format throws ParseException out of accept, which RxJava treats as an error for the
        // stream.
        Date date = DateTimeUtils.DATE_FORMAT_YMDHMS_EN.parse(this.roomInfo.getEnd_time());
        Intrinsics.checkExpressionValueIsNotNull(date, "DateUtils.DATE_FORMAT_YM….parse(roomInfo.end_time)");
        long endTimeMillis = date.getTime();
        long now = System.currentTimeMillis();
        TextView textView;
        // State 2 closes the room whatever the time. Example: state 1 with an end 120,000 ms away
        // shows formatDuration(120000, true).
        if (this.roomInfo.getState() != 2 && endTimeMillis > now) {
            textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_room_time);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_room_time");
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_room_time);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_room_time");
            textView.setText(TimeUtils.formatDuration(endTimeMillis - now, true) + " ");
            TextView roomInfoView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_room_info);
            Intrinsics.checkExpressionValueIsNotNull(roomInfoView, "tv_room_info");
            roomInfoView.setText("后关闭");
            return;
        }
        textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_room_time);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_room_time");
        textView.setText("");
        textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_room_info);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_room_info");
        textView.setText("答疑室已关闭");
        Disposable disposable = this.activity.mCountdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    QaRoomCountdownConsumer(QaRoomListActivity qaRoomListActivity, RoomInfo roomInfo) {
        this.activity = qaRoomListActivity;
        this.roomInfo = roomInfo;
    }
}
