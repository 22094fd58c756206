/*
 * Decides whether the user has already read the live-room notice today. It formats today's date as
 * yyyy-MM-dd and compares it with the date stored for the current uid, then calls read or unread
 * on the listener. The shared INSTANCE holds no state, and this class never writes the stored
 * date.
 */
package com.ixveno.light.im;

import com.ixveno.light.studyroom.activity.StudyRoomDetailViewModel;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoticeDateChecker extends Lambda
        implements Function1 {
    NoticeDateChecker() {
        super(1);
    }

    /**
     * One stateless instance serves every caller.
     */
    public static final NoticeDateChecker INSTANCE = new NoticeDateChecker();

    @Override
    public Object invoke(Object obj) {
        invoke((StudyRoomDetailViewModel.HasReadNoticeListener) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(StudyRoomDetailViewModel.HasReadNoticeListener readListener) {
        Intrinsics.checkParameterIsNotNull(readListener, "readListener");
        // Uses the device's default time zone, so "today" follows the local clock.
        String dateString = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date());
        BaseApplication app = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        // The key ends with the uid, so uid 42 reads "SP_LIVEROOM_HAS_NOTICE_DATE42" and each user
        // has a separate record.
        String spString = SpUtils.getString("SP_LIVEROOM_HAS_NOTICE_DATE",
                "SP_LIVEROOM_HAS_NOTICE_DATE"
                        + app.getUid());
        // 保存的日期是今天则视为已读
        if (Intrinsics.areEqual(dateString, spString)) {
            // The comparison is null-safe, so a user with no stored date gets unread.
            readListener.read();
        } else {
            readListener.unread();
        }
    }
}
