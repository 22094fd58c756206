package com.ixveno.light.bean.live;

import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, k = 2, mv = {1, 1, 16}, d1 = {"\u0000\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u001a\u000e\u0010\u0000\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a8\u0006\u0004"}, d2 = {"formateRTC", "Lcom/ixveno/lightlibrary/bean/alirtc/RtcAuthInfo;", "rtcAuthBO", "Lcom/ixveno/light/bean/live/RtcAuthBO;", "app_csfRelease"})
public final class StartPayLiveBeanKt {
    public static final RtcAuthInfo formateRTC(RtcAuthBO rtcAuthBO) {
        Intrinsics.checkParameterIsNotNull(rtcAuthBO, "rtcAuthBO");
        String[] tempArray = new String[rtcAuthBO.getGSLB().size()];
        return new RtcAuthInfo(rtcAuthBO.getAppID(), rtcAuthBO.getUserID(), rtcAuthBO.getChannelID(), rtcAuthBO.getNonce(), rtcAuthBO.getTimestamp(), rtcAuthBO.getToken(), rtcAuthBO.getGSLB().toArray(tempArray), rtcAuthBO.getTaskId());
    }
}
