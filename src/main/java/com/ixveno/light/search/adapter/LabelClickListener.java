/*
 * Opens the diary list for one category label when it is clicked, passing the label's type,
 * numeric ID and name as route parameters through the owning adapter's activity.
 */
package com.ixveno.light.search.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixveno.light.search.bean.FindExcellentBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class LabelClickListener extends NoDoubleClickListener {
    final FindMarvellousAdapter adapter;
    final FindExcellentBO bean;

    LabelClickListener(FindMarvellousAdapter adapter, FindExcellentBO bean) {
        super();
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Both the label ID and the type must be non-empty, or the click does nothing.
        if (TextUtils.isEmpty(this.bean.getLabelID())
            || TextUtils.isEmpty(this.bean.getType())) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", this.bean.getType());
        // A label ID that is not an integer, such as "12a", is caught and sent as 0, so the click
        // still opens the list.
        int labelID = 0;
        try {
            labelID = Integer.parseInt(this.bean.getLabelID());
        } catch (Exception ignored) {

        }
        data.put("labelID", labelID);
        data.put("title", this.bean.getName());
        RouterUtils.open(adapter.activity, "ACTIVITY_CATEGORY_DIARYLIST", data);
    }
}
