/*
 * Opens the topic screen for a tapped hot topic and passes the topic's id and name to the router
 * in a parameter map.
 */
package com.ixveno.light.search.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class HotTopicItemClickListener implements OnItemClickListener {
    final SearchActivity activity;

    HotTopicItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null) {
            return;
        }
        // The adapter's data must hold HotTopicBean items at this position. A null entry is
        // ignored rather than routed.
        HotTopicBO.HotTopicBean bean = (HotTopicBO.HotTopicBean) adapter.getData().get(position);
        if (bean == null) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // These two keys are what the ACTIVITY_TOPIC route receives, so renaming them changes what
        // the target screen gets.
        hashMap.put("TOPIC_ID", bean.getId());
        hashMap.put("TOPIC_NAME", bean.getName());
        RouterUtils.open(activity, "ACTIVITY_TOPIC", hashMap);
    }
}
