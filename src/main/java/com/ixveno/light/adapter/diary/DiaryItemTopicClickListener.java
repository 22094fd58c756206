/*
 * Opens the topic page for the topic bound when the listener was built, passing its id and name
 * through the NoDoubleClickListener callback.
 */
package com.ixveno.light.adapter.diary;

import android.content.Context;
import android.view.View;

import com.ixveno.light.activity.topic.TopicActivity;
import com.ixveno.lightlibrary.bean.diary.TopicBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * description: 进入话题
 *
 */
final class DiaryItemTopicClickListener extends NoDoubleClickListener {

    final Context context;
    final TopicBO topic;

    DiaryItemTopicClickListener(Context context, TopicBO topic) {
        this.context = context;
        this.topic = topic;
    }

    @Override
    public void onNoDoubleClick(View v) {
        TopicActivity.launch(context, topic.getId(), topic.getName());
    }
}
