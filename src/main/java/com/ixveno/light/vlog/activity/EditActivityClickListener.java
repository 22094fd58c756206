/*
 * Routes clicks on the edit screen through the debounced NoDoubleClickListener base. The back icon
 * goes to the activity's back handling, and the three tab labels switch the shown fragment. The
 * complete button marks the shared timeline as not saved and returns RESULT_OK.
 */
package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class EditActivityClickListener extends NoDoubleClickListener {
  @Override
  public void onNoDoubleClick(View view) {
    Integer id;
    // A null view yields a null id, which matches no branch, so the click is ignored.
    if (view != null) {
      id = view.getId();
    } else {
      id = null;
    }

    if (id != null && id == R.id.iv_back) {
      this.editActivity.onBackPressed();
    } else if (id != null && id == R.id.tv_tab_clip) {
      EditActivity activity = this.editActivity;
      // Each tab branch looks up its own label, throws if the lookup returned null, and hands the
      // label to changeTab with the matching fragment from the activity's getter.
      TextView tab = (TextView)activity._$_findCachedViewById(ViewIds.tv_tab_clip);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tv_tab_clip");
      activity.changeTab(tab, this.editActivity.getClipFragment());
    } else if (id != null && id == R.id.tv_tab_sticker) {
      EditActivity activity = this.editActivity;
      TextView tab = (TextView)activity._$_findCachedViewById(ViewIds.tv_tab_sticker);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tv_tab_sticker");
      activity.changeTab(tab, this.editActivity.getChartletFragment());
    } else if (id != null && id == R.id.tv_tab_music) {
      EditActivity activity = this.editActivity;
      TextView tab = (TextView)activity._$_findCachedViewById(ViewIds.tv_tab_music);
      Intrinsics.checkExpressionValueIsNotNull(tab, "tv_tab_music");
      activity.changeTab(tab, this.editActivity.getMusicFragment());
    } else if (id != null && id == R.id.tv_complete) {
      TimelineData timelineData = TimelineData.instance();
      Intrinsics.checkExpressionValueIsNotNull(timelineData, "TimelineData.instance()");
      // The saved flag is cleared on the process-wide TimelineData instance before the result is
      // set and the activity finishes.
      timelineData.setSaved(false);
      this.editActivity.setResult(Activity.RESULT_OK);
      this.editActivity.finish();
    }
  }

  EditActivityClickListener(EditActivity activity) {
    super();
    this.editActivity = activity;
  }

  final EditActivity editActivity;
}
