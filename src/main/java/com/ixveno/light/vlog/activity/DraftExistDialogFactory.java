/*
 * Builds the confirm popup PostVlogActivity shows when a draft already exists, titled from
 * str_draft_exist_save_or_not. Cancel runs RestoreDraftAction and confirm runs
 * SaveDraftAndOpenMineAction. Both then open MineDraftActivity and finish the activity.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DraftExistDialogFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final PostVlogActivity activity;

    @Override
    public final ConfirmPopupWindow invoke() {
        ConfirmPopupWindow.ConfirmPopupWindowBuilder cancelListener = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.activity).setTitle(this.activity.getString(R.string.str_draft_exist_save_or_not)).setCancelText("否").setConfirmText("是").setCancelListener(new RestoreDraftAction(this));
        return cancelListener.setConfirmListener(new SaveDraftAndOpenMineAction(this)).build();
    }

    DraftExistDialogFactory(PostVlogActivity postVlogActivity) {
        super(0);
        this.activity = postVlogActivity;
    }
}
