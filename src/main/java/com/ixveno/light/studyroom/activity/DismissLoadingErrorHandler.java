/*
 * Kotlin one-argument error handler that hides the detail view's loading indicator and does not
 * use the error itself.
 */
package com.ixveno.light.studyroom.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissLoadingErrorHandler extends Lambda implements Function1 {
  final StudyRoomDetailViewModel model;

  DismissLoadingErrorHandler(StudyRoomDetailViewModel model) {
    super(1);
    this.model = model;
  }

  @Override
  public Object invoke(Object o) {
    // The bridge cast throws ClassCastException for a non-Throwable argument, and the result is
    // always Unit.
    invoke((Throwable) o);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable it) {
    model.getView().dismissLoading();
  }
}
