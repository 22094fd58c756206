/*
 * Debounced click router for the video start screen. Back finishes the activity, next advances to
 * the following step, and the template entry launches CreateTemplateActivity with the activity's
 * getFromWhere value; a null view is ignored.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.vlog.activity.createTemplate.CreateTemplateActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class VlogStartClickListener extends NoDoubleClickListener {
  @Override
  public void onNoDoubleClick(View view) {
    Integer id;
    if (view != null) {
      id = view.getId();
    } else {
      id = null;
    }

    if (id != null && id == R.id.iv_back) {
      VlogStartActivity activity = this.startActivity;
      activity.finish();
      // Back and next each report an event with a fixed label after their action runs; the
      // template branch reports nothing.
      activity.reportEvent("返回", "");
    } else if (id != null && id == R.id.tv_next) {
      VlogStartActivity activity = this.startActivity;
      activity.nextStep();
      activity.reportEvent("下一步", "成功");
    } else if (id != null && id == R.id.ll_template) {
      CreateTemplateActivity.Companion companion = CreateTemplateActivity.Companion;
      VlogStartActivity activity = this.startActivity;
      companion.launch(activity, activity.getFromWhere());
    }
  }

  VlogStartClickListener(VlogStartActivity activity) {
    super();
    this.startActivity = activity;
  }

  final VlogStartActivity startActivity;
}
