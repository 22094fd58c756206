/*
 * Kotlin zero-argument action that triggers the list activity's auto refresh. invoke delegates to
 * invokeAutoRefresh and returns Unit, so the action fits wherever a Function0 of Unit is expected.
 */
package com.ixveno.light.studyroom.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StudyRoomListAutoRefreshAction extends Lambda<Unit> implements Function0<Unit> {
  final StudyRoomListActivity activity;

  StudyRoomListAutoRefreshAction(StudyRoomListActivity activity) {
    super(0);
    this.activity = activity;
  }

  public final void invokeAutoRefresh() {
    activity.autoRefresh();
  }

  @Override
  public Unit invoke() {
    invokeAutoRefresh();
    return Unit.INSTANCE;
  }
}
