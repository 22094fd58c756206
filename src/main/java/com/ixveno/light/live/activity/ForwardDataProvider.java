/*
 * Builds the share data for the live shown in LiveOpenActivity, or returns null when the activity
 * has no share content. The owner label is the user's nickname with a fixed suffix, and it stays
 * empty when there is no user. Live type 1 uses forwarding type 21 and adds a price; any other
 * type uses 20 and adds cover, sticker and title.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.bean.LiveInfoBO;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.share.ForwardShareInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

final class ForwardDataProvider extends Lambda<ForwardShareInfo> implements Function0<ForwardShareInfo> {
    final LiveOpenActivity activity;

    @Override
    public final ForwardShareInfo invoke() {
        LiveInfoBO live = this.activity.mShareContent;
        ForwardShareInfo forwardData = null;
        if (live != null) {
            String owner = "";
            if (this.activity.getUser2() != null) {
                User user = this.activity.getUser2();
                Intrinsics.checkExpressionValueIsNotNull(user, "user");
                owner = (new StringBuilder(String.valueOf(user.getNickname()))).append("的Live").toString();
            }

            if (this.activity.getMLiveType() == 1) {
                // The price is divided by 100 and rounded, so 1990 gives 19.9 and is passed as the
                // string "20".
                forwardData = ForwardDataBuilder.serviceFormatForwardData(owner, 21, live.getLive_id(), live.getTitle(), live.getCover(), live.getDescription(), String.valueOf(MathKt.roundToInt(live.getTotal_price() / (float) 100)), 1);
            } else {
                forwardData = ForwardDataBuilder.serviceFormatForwardData(owner, 20, live.getLive_id(), "", "", live.getDescription(), live.getCover(), live.getSticker(), 1, live.getTitle(), 0L, 0L);
            }
        }

        return forwardData;
    }

    ForwardDataProvider(LiveOpenActivity activity) {
        super(0);
        this.activity = activity;
    }
}
