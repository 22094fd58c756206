/*
 * Kotlin one-argument lambda for a quick join response. It always dismisses the view's loading,
 * then opens the joined room's detail page or, when the result flag is false, shows the response's
 * error message as a toast.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.studyroom.bean.StudyRoomQuickJoinBean;

final class QuickJoinSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final StudyRoomListViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        // This generic bridge casts its argument, so any value that is not a
        // StudyRoomQuickJoinBean throws ClassCastException.
        invoke((StudyRoomQuickJoinBean) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(StudyRoomQuickJoinBean it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        viewModel.getView().dismissLoading();
        if (it.isResult()) {
            viewModel.getView().jumpToStudyRoomDetailPage(it.getRoomID(), false);
        } else {
            viewModel.getView().showToast(it.getErrorMsg(), false);
        }
    }

    QuickJoinSuccessHandler(StudyRoomListViewModel model) {
        super(1);
        this.viewModel = model;
    }
}
