/*
 * Opens AddTrendingActivity to pick a topic, passing the current topic under TRENDING_DATA with
 * request code 68. ForwardEditingActivity.onActivityResult matches that code and applies the
 * returned topic.
 */
package com.ixveno.light.share.activity;

import android.os.Bundle;
import android.view.View;

import com.ixveno.light.post.AddTrendingActivity;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TopicClickListener extends NoDoubleClickListener {


    final ForwardEditingActivity activity;

    TopicClickListener(ForwardEditingActivity editingActivity) {
        activity = editingActivity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Bundle data = new Bundle();
        data.putSerializable("TRENDING_DATA", activity.topic);
        BaseActivity.startSelfForResult(activity, AddTrendingActivity.class, data, 68);
    }
}
