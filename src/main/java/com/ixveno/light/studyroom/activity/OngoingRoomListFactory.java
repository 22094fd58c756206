/*
 * Kotlin no-argument lambda that holds a view model and an ongoing-rooms view. Each invoke builds
 * a new OngoingRoomListCallback, which reads both through this factory.
 */
package com.ixveno.light.studyroom.activity;

final class OngoingRoomListFactory extends kotlin.jvm.internal.Lambda<OngoingRoomListCallback> implements kotlin.jvm.functions.Function0<OngoingRoomListCallback> {
    final StudyRoomListViewModel viewModel;
    final OngoingStudyRoomView view;

    @Override
    public final OngoingRoomListCallback invoke() {
        return new OngoingRoomListCallback(this);
    }

    OngoingRoomListFactory(StudyRoomListViewModel viewModel, OngoingStudyRoomView view) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.viewModel = viewModel;
        this.view = view;
    }
}
