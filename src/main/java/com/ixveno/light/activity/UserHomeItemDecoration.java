/*
 * Sets vertical gaps for items in the user home diary list, based on the diary adapter's data size
 * and the activity's diaryFirstLoad flag.
 */
package com.ixveno.light.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.timeline.util.DisplayUtils;

class UserHomeItemDecoration extends RecyclerView.ItemDecoration {

    final UserHomePageActivity activity;

    UserHomeItemDecoration(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置 item之间的间隔
        if (activity.diaryAdapter.getData().size() == 0) {
            return;
        } else if (activity.diaryAdapter.getData().size() == 1) {
            outRect.bottom = 0;
        } else {
            if (activity.diaryFirstLoad && parent.getChildAdapterPosition(view) == activity.diaryAdapter.getData().size() - 1) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = DisplayUtils.dp2px(10.0F);
            }
        }
        // When the list has data, the first position also gets 14dp above it.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DisplayUtils.dp2px(14.0F);
        }

    }

}
