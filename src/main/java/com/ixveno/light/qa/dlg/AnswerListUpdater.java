/*
 * Replaces the dialog adapter's data with each new list of common answers. It also shows the hint
 * image when a non-empty list arrives while the adapter still holds nothing.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.bean.CommonAnswerBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class AnswerListUpdater extends Lambda implements Function1 {
    final QaReplyDialog dialog;

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument and passes it to the typed overload, then returns Unit.
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<CommonAnswerBO> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        // The test runs before setNewData, so it checks the old data. Once the adapter is filled,
        // later lists leave the hint alone, and this code never hides it.
        if (!list.isEmpty() && this.dialog.getAdapter().getData().isEmpty()) {
            ImageView imageView = (ImageView) this.dialog.getRootView().findViewById(ViewIds.iv_hint);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "mRootView.iv_hint");
            imageView.setVisibility(View.VISIBLE);
        }
        this.dialog.getAdapter().setNewData(list);
    }

    AnswerListUpdater(QaReplyDialog qaReplyDialog) {
        super(1);
        this.dialog = qaReplyDialog;
    }
}
