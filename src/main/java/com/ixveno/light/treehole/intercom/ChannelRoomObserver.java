/*
 * Handles the result of a room lookup for the channel activity and, on success, opens the intercom
 * room screen with the channel number. A null result shows a network-error toast. A failed result
 * closes the loading card when searchType is 1, then shows the low-version popup or the server's
 * message. When searchType is 1, the activity's isCancel and isWaitingPushMsg flags can end the
 * flow before the screen opens. Every non-null result is first passed to the activity's
 * pageClickEvent.
 */
package com.ixveno.light.treehole.intercom;

import android.content.Intent;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.light.treehole.widget.LoadingTextView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import kotlin.jvm.internal.Intrinsics;

final class ChannelRoomObserver<T> implements Observer<IntercomRoomBean> {
    final IntercomChannelActivity activity;

    ChannelRoomObserver(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onChanged(IntercomRoomBean intercomRoomBean) {
        if (intercomRoomBean != null) {
            this.activity.pageClickEvent(intercomRoomBean);
            // Failure path. The loading card is closed only for searchType 1, matching the success
            // path below.
            if (!intercomRoomBean.isResult()) {
                if (1 == this.activity.searchType) {
                    this.activity.dismissLoading();
                }
                // Error code 7500008 gets the low-version popup with the server's message instead
                // of a toast.
                if (intercomRoomBean.getErrorCode() == 7500008) {
                    this.activity.showLowVersionPopup(false, intercomRoomBean.getErrorMsg());
                    return;
                } else {
                    this.activity.showToast(intercomRoomBean.getErrorMsg(), false);
                    return;
                }
            }
            if (1 == this.activity.searchType) {
                // A search the user has cancelled ignores even a successful result.
                if (this.activity.isCancel) {
                    return;
                }
                // While isWaitingPushMsg is set, the only effect is storing the channel number on
                // the activity; no screen opens.
                if (this.activity.isWaitingPushMsg) {
                    IntercomChannelActivity intercomChannelActivity = this.activity;
                    String channelNo = intercomRoomBean.getChannelNo();
                    Intrinsics.checkExpressionValueIsNotNull(channelNo, "it.channelNo");
                    intercomChannelActivity.channelNo = channelNo;
                    return;
                }
                ((LoadingTextView) this.activity._$_findCachedViewById(ViewIds.loading_text)).stopAnimation();
                ((LoadingTextView) this.activity._$_findCachedViewById(ViewIds.loading_text)).setText("成功！", true);
                ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_cancel_request);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_cancel_request");
                imageView.setClickable(false);
            }
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), this.activity.getTag(), "心情卡片", String.valueOf(intercomRoomBean != null ? intercomRoomBean.getChannelName() : null), "", "");
            // The room screen opens only when unConnectBeforeEnterNotSameChannel returns true.
            // Bottom clicks are switched off before the activity starts, and the channel number
            // travels as the channelNo extra.
            if (IntercomService.unConnectBeforeEnterNotSameChannel(this.activity, intercomRoomBean != null ? intercomRoomBean.getChannelNo() : null)) {
                this.activity.enableBottomClick(false);
                Intent intent = new Intent(this.activity, IntercomActivity.class);
                intent.putExtra("channelNo", intercomRoomBean != null ? intercomRoomBean.getChannelNo() : null);
                this.activity.startActivity(intent);
                return;
            }
            return;
        }
        this.activity.showToast(R.string.net_error, false);
    }
}
