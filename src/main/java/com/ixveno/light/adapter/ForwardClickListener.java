/*
 * Opens the forwarding screen for a diary entry in DynamicAdapter when it is clicked. The diary
 * and the holder's current adapter position become forward share data, which is passed with a
 * fixed source label to ForwardingActivity, started from the adapter's context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;

class ForwardClickListener implements View.OnClickListener {
  final DynamicAdapter adapter;
  final StudyDiaryBO diary;
  final BaseViewHolder holder;

  ForwardClickListener(DynamicAdapter adapter, StudyDiaryBO diary, BaseViewHolder holder) {
    this.adapter = adapter;
    this.diary = diary;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (adapter.getContext() instanceof UserHomePageActivity) {
      UserHomePageActivity activity = (UserHomePageActivity) adapter.getContext();
    }
    // The position is read at click time, so it follows moves made since binding.
    ForwardShareInfo info =
            ForwardDataBuilder.diaryFormatForwardData(diary, holder.getAdapterPosition());
    Intent intent = new Intent(adapter.getContext(), ForwardingActivity.class);
    intent.putExtra("forward_data", info).putExtra("staticsSource", "个人主页-动态");
    adapter.getContext().startActivity(intent);
  }
}
