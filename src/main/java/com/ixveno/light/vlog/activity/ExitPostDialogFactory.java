/*
 * Builds the confirm popup shown when leaving PostVlogActivity, asking whether to keep the work as
 * a draft. Confirm runs PostVlogSaveDraftAction, which marks TimelineData saved. Cancel runs
 * DiscardDraftAction, which deletes the draft. Both finish the activity.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExitPostDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final PostVlogActivity activity;

    @Override
    public final ConfirmPopupWindow invoke() {
        return new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity).setTitle("您将退出发布，是否保存至草稿箱？").setCancelText("不保存").setConfirmText("保存").setConfirmListener(new PostVlogSaveDraftAction(this)).setCancelListener(new DiscardDraftAction(this)).build();
    }

    ExitPostDialogFactory(PostVlogActivity postVlogActivity) {
        super(0);
        this.activity = postVlogActivity;
    }
}
