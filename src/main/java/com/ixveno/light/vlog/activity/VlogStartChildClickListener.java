/*
 * Handles child clicks in the video picker list. It passes the tapped position to the adapter's
 * checkPosition, then refreshes the title with the checked count and updates the next button's
 * enabled state.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class VlogStartChildClickListener implements OnItemChildClickListener {
  @Override
  public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    this.startActivity.getMAdapter().checkPosition(position);
    int checkedCount = this.startActivity.getMAdapter().getCheckPosition().size();
    TextView textView = (TextView)this.startActivity._$_findCachedViewById(ViewIds.tv_title);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
    // The count is appended in parentheses only when it is positive: three checked items give the
    // title plus "(3)", and zero gives the bare title.
    textView.setText("选择视频" + (checkedCount > 0 ? "(" + checkedCount + ')' : ""));
    textView = (TextView)this.startActivity._$_findCachedViewById(ViewIds.tv_next);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_next");
    // XOR with true negates isEmpty, so next is enabled exactly when at least one position is
    // checked.
    textView.setEnabled(true ^ this.startActivity.getMAdapter().getCheckPosition().isEmpty());
  }

  VlogStartChildClickListener(VlogStartActivity activity) {
    this.startActivity = activity;
  }

  final VlogStartActivity startActivity;
}
