/*
 * Kotlin one-argument error handler for the study room detail screen that hides loading and shows
 * the err_data toast, whatever the error is.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorToastHandler extends Lambda implements Function1 {
  final StudyRoomDetailViewModel model;

  ErrorToastHandler(StudyRoomDetailViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Object invoke(Object o) {
    // The cast to Throwable throws ClassCastException for any other argument, and the result is
    // always Unit.
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable it) {
    model.getView().dismissLoading();
    model.getView().showToast(R.string.err_data, false);
  }
}
