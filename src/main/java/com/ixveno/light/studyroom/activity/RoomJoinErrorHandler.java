/*
 * Kotlin one-argument lambda for a failed room join: it dismisses the view's loading and shows the
 * throwable's message as a toast.
 */
package com.ixveno.light.studyroom.activity;

final class RoomJoinErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final StudyRoomListViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        // This bridge casts to Throwable, so an argument of any other type throws
        // ClassCastException.
        invoke((Throwable) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        viewModel.getView().dismissLoading();
        // getMessage can return null, and that value is passed on to showToast unchanged.
        viewModel.getView().showToast(it.getMessage(), false);
    }

    RoomJoinErrorHandler(StudyRoomListViewModel model) {
        super(1);
        this.viewModel = model;
    }
}
