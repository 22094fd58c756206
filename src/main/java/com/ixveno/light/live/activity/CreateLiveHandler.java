/*
 * Final submit step, called with the int file id that UploadCallback gets from a successful
 * upload. If a Live is loaded it edits that Live with the id. Otherwise it creates a new Live from
 * the activity's title, intro, price and course list, and LaunchNoticeHandler runs when the create
 * succeeds.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.lightlibrary.util.JsonUtils2;

final class CreateLiveHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final PayLiveCreateActivity activity;

    @Override
    public Object invoke(Object obj) {
        // The untyped Function1 entry unboxes its argument as a Number; any other type throws
        // ClassCastException.
        invoke(((Number) obj).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int i) {
        MyLiveBean.MyLiveBO it = this.activity.getMLiveBO();
        if (it != null) {
            PayLiveCreateActivity payLiveCreateActivity = this.activity;
            String id = it.getId();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(id, "this.id");
            payLiveCreateActivity.editPayLive(id, i);
            return;
        }
        com.ixveno.light.live.api.LiveRepository liveRepository = com.ixveno.light.live.api.LiveRepository.INSTANCE;
        PayLiveCreateActivity payLiveCreateActivity2 = this.activity;
        String liveTitle = payLiveCreateActivity2.getLiveTitle();
        String intro = this.activity.getIntro();
        // The price is multiplied by 100 before sending, so a unit price of 12 goes out as 1200.
        int unitPrice = this.activity.getUnitPrice() * 100;
        // The course list travels to the server as one JSON string.
        String parseListToJson = JsonUtils2.parseListToJson(this.activity.getListCourses());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(parseListToJson, "GsonUtils.parseListToJson(listCourses)");
        liveRepository.createPayLive(payLiveCreateActivity2, liveTitle, intro, i, unitPrice, parseListToJson, new LaunchNoticeHandler(this));
    }

    CreateLiveHandler(PayLiveCreateActivity payLiveCreateActivity) {
        super(1);
        this.activity = payLiveCreateActivity;
    }
}
