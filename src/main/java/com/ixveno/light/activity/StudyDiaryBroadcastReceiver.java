package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.light.bean.DynamicItemBO;

import java.util.List;

/**
 * Diary report/delete results on the user home page: ends the loading state, and a deleted diary
 * leaves the dynamic list (the presenter updates the diary and like lists).
 */
final class StudyDiaryBroadcastReceiver extends BroadcastReceiver {
    final UserHomePageActivity activity;

    StudyDiaryBroadcastReceiver(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.dismissLoading();
        String action = intent.getAction();
        if (!"lightBROADCAST_STUDY_DIARY_DEL_SUCCESS".equals(action) && !"lightBROADCAST_STUDY_DIARY_HAS_DEL".equals(action)) {
            return;
        }
        long id = intent.getLongExtra("STUDY_DIARY_ID", 0L);
        List<DynamicItemBO> data = activity.dynamicAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            DynamicItemBO item = data.get(i);
            if (item != null && item.getFeed() != null && item.getFeed().getId() == id) {
                activity.dynamicAdapter.remove(i);
            }
        }
    }
}
