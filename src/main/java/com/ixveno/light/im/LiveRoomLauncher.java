/*
 * Assembles the parameter map for the live room screen and routes to it. enterRoom builds an
 * EnterRoomAction from this launcher and the two indexes, plus a lazily created agreement popup.
 * It hands both to NoticeDateChecker inside a NoticePopupListener. openLiveRoom reads the room
 * data, storing "" for missing strings, -1 for most missing numbers and 0 for the RTC timestamp.
 * It packs the RTC credentials into one JSON RtcAuthInfo and opens the activity_live_room route
 * through RouterUtils. Both entry points skip their work while the intercom is floating.
 */
package com.ixveno.light.im;

import com.ixveno.light.studyroom.bean.StudyCreateRoomBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.RtcAuthBO;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.RouterUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class LiveRoomLauncher {
    // 进入房间时懒加载弹窗的属性引用
    static final KProperty[] propertyRefs = {Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(LiveRoomLauncher.class),
            "liverApplyNoticePopupwindow", "<v#0>"))};
    private final BaseActivity activity;
    /**
     * spId and follow are copied unchanged into the room params as LIVE_ROOM_SP_ID and
     * LIVE_ROOM_IS_FOLLOW_SP.
     */
    private final int spId;
    private final boolean follow;

    public LiveRoomLauncher(BaseActivity activity, int spId, boolean follow) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.spId = spId;
        this.follow = follow;
    }

    /**
     * index and subIndex become the ROOM_INDEX string; for example, 2 and 5 give "2-5".
     */
    final void openLiveRoom(final StudyCreateRoomBean roomData, int index, int subIndex) {
        if (!BaseApplication.isIntercomFloating()) {
            HashMap params = new HashMap();
            // Join mode 2 maps room_user_type to 1. Any other mode, or no room data, maps it to 3.
            params.put("room_user_type", roomData != null && roomData.getJoinMode() == 2 ? 1 : 3);
            String value;
            if (roomData != null) {
                value = roomData.getAccessToken();
            } else {
                value = null;
            }

            String text;
            // A null string from the room is stored as "", so the receiver finds a String under
            // each text key.
            if (value != null) {
                text = value;
            } else {
                text = "";
            }

            params.put("accessToken", text);
            if (roomData != null) {
                value = roomData.getChannelID();
            } else {
                value = null;
            }

            if (value != null) {
                text = value;
            } else {
                text = "";
            }

            params.put("channelID", text);
            StudyCreateRoomBean.QaBean qa = roomData != null ? roomData.getQa() : null;
            Integer number;
            if (qa != null) {
                number = qa.getId();
            } else {
                // With no Q&A entry, live_room_has_qa holds -1; otherwise it holds the Q&A id.
                number = -1;
            }

            params.put("live_room_has_qa", number);
            // camera_direction is fixed at 1.
            params.put("camera_direction", 1);
            if (roomData != null) {
                value = roomData.getRoomName();
            } else {
                value = null;
            }

            if (value != null) {
                text = value;
            } else {
                text = "";
            }

            params.put("roomName", text);
            // room_channel holds the room's numeric id.
            params.put("room_channel", (roomData != null ? Integer.valueOf(roomData.getId()) : null).intValue());
            if (roomData != null) {
                number = roomData.getDeskNo();
            } else {
                number = null;
            }

            // A null desk number reported by the room also becomes -1, not only missing room data.
            if (number == null) {
                number = -1;
            }

            params.put("LIVE_ROOM_DESK_NO_KEY", number);
            if (roomData != null) {
                number = roomData.getLearningRoomID();
            } else {
                number = null;
            }

            if (number == null) {
                number = -1;
            }

            params.put("LIVE_ROOM_LEARNING_ROOM_ID_KEY", number);
            if (roomData != null) {
                number = roomData.getDeskNo();
            } else {
                number = null;
            }

            if (number == null) {
                number = -1;
            }

            params.put("LIVE_ROOM_DESK_NO_KEY", number);
            if (roomData != null) {
                value = roomData.getChatroomID();
            } else {
                value = null;
            }

            if (value != null) {
                text = value;
            } else {
                text = "";
            }

            params.put("CHAT_ROOM_ID", text);
            params.put("LIVE_ROOM_IS_FOLLOW_SP", this.follow);
            params.put("LIVE_ROOM_SP_ID", this.spId);
            params.put("ROOM_INDEX", index + "-" + subIndex);
            params.put("LIVE_ROOM_CREATETIME", (roomData != null ? Long.valueOf(roomData.getCreateTime()) : null).longValue());
            // The RTC fields are copied one by one from the room's rtcInfo. Each is null when the
            // room or its rtcInfo is absent, and the timestamp is 0 in that case.
            RtcAuthInfo rtcAuthInfo = new RtcAuthInfo();
            RtcAuthBO rtcInfo;
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            if (rtcInfo != null) {
                value = rtcInfo.getAppID();
            } else {
                value = null;
            }

            rtcAuthInfo.setAppId(value);
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            if (rtcInfo != null) {
                value = rtcInfo.getUserID();
            } else {
                value = null;
            }

            rtcAuthInfo.setUserId(value);
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            if (rtcInfo != null) {
                value = rtcInfo.getChannelID();
            } else {
                value = null;
            }

            rtcAuthInfo.setChannelId(value);
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            if (rtcInfo != null) {
                value = rtcInfo.getNonce();
            } else {
                value = null;
            }

            rtcAuthInfo.setNonce(value);
            long timestamp;
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            if (rtcInfo != null) {
                timestamp = rtcInfo.getTimestamp();
            } else {
                timestamp = 0L;
            }

            rtcAuthInfo.setTimestamp(timestamp);
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            if (rtcInfo != null) {
                value = rtcInfo.getToken();
            } else {
                value = null;
            }

            rtcAuthInfo.setToken(value);
            if (roomData != null) {
                rtcInfo = roomData.getRtcInfo();
            } else {
                rtcInfo = null;
            }

            String[] gslb;
            if (rtcInfo != null) {
                // The GSLB list becomes a String array; with no rtcInfo the array is null.
                gslb = rtcInfo.getGSLB().toArray(new String[0]);
            } else {
                gslb = null;
            }

            rtcAuthInfo.setGslb(gslb);
            // The credentials travel as a single JSON string under rtcAuthInfo, not as separate
            // map entries.
            params.put("rtcAuthInfo", JsonUtils2.toJson(rtcAuthInfo));
            // RouterUtils receives the route name activity_live_room and the full map.
            RouterUtils.open(this.activity, "activity_live_room", params);
        }

    }

    /**
     * The popup is created only when the Lazy is first read. The action and delegate are built
     * even while the intercom is floating, but NoticeDateChecker is invoked only when it is not.
     */
    public final void enterRoom(int index, int subIndex) {
        EnterRoomAction enterRoomAction = new EnterRoomAction(this, index, subIndex);
        final Lazy noticePopup$delegate = LazyKt.lazy(new AgreePopupFactory(this, enterRoomAction));
        final KProperty noticePopupProperty = propertyRefs[0];
        if (!BaseApplication.isIntercomFloating()) {
            NoticeDateChecker.INSTANCE.invoke(new NoticePopupListener(this, enterRoomAction, noticePopup$delegate, noticePopupProperty));
        }
    }

    public final BaseActivity getActivity() {
        return this.activity;
    }

    public final int getSpId() {
        return this.spId;
    }

    public final boolean isFollow() {
        return this.follow;
    }

    // 默认参数构造方法，follow 默认为 false
    public LiveRoomLauncher(BaseActivity activity, int spId, boolean follow, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask forces follow to false. The other arguments pass through whatever the mask
        // holds.
        this(activity, spId, (mask & 4) != 0 ? false : follow);
    }
}
