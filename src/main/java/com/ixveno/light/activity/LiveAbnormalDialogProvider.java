/*
 * Kotlin no-argument function that builds a confirm popup asking whether to continue an
 * interrupted live stream. Confirm is wired to LaunchPayLiveAction and cancel to
 * JoinPayLiveAction, and both are given this provider.
 */
package com.ixveno.light.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 实例化直播异常弹窗
final class LiveAbnormalDialogProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final MainActivity activity;

    LiveAbnormalDialogProvider(MainActivity mainActivity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final ConfirmPopupWindow invoke() {
        // A new popup is built on every invoke.
        return new ConfirmPopupWindow.Builder(this.activity).setTitle("直播异常中断，是否继续直播？").setConfirmText("继续直播").setCancelText("结束直播").setConfirmListener(new LaunchPayLiveAction(this)).setCancelListener(new JoinPayLiveAction(this)).build();
    }
}
