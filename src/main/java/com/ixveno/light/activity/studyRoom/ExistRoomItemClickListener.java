/*
 * Item click handler for the list of earlier rooms. It takes the RoomInfoBO at the clicked
 * position and returns it with RESULT_OK under SUPPORTED_ITEM_KEY before closing.
 * StudyRoomInfoActivity reads that key back in onActivityResult.
 */
package com.ixveno.light.activity.studyRoom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.bean.RoomInfoBO;

/**
 * Picking one of the earlier rooms hands it back to the caller and closes the list.
 */
final class ExistRoomItemClickListener implements OnItemClickListener {
    final ExistStudyRoomSettingActivity activity;

    ExistRoomItemClickListener(ExistStudyRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast relies on the adapter holding RoomInfoBO items.
        RoomInfoBO room = (RoomInfoBO) adapter.getData().get(position);
        // The room travels as a parcelable extra; the receiver reads it with getParcelableExtra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ExistStudyRoomSettingActivity.SUPPORTED_ITEM_KEY, room));
        activity.finish();
    }
}
