/*
 * Handles a debounced tap on an advert card. It logs a page click event with the current source
 * page, the adapter's page source and a fixed label, then opens CommonWebViewActivity from the
 * adapter's context.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class StudyAndLifeAdClickListener extends DebouncedClickListener {
    final StudyAndLifeBO.CardData cardData;
    final StudyAndLifeAdapter adapter;

    StudyAndLifeAdClickListener(final StudyAndLifeAdapter adapter, final StudyAndLifeBO.CardData cardData) {
        this.adapter = adapter;
        this.cardData = cardData;
    }

    @Override
    public void onNoDoubleClick(View v) {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                adapter.getPageSource(),
                "活动广告");
        Intent intent = new Intent();
        intent.setClass(adapter.getContext(), CommonWebViewActivity.class);
        String url = cardData.getUrl();
        // A null URL is sent as an empty string, so the ACTIVITY_URL extra is always a non-null
        // String.
        if (url == null) url = "";
        intent.putExtra("ACTIVITY_URL", url);
        // The card name is passed as it is, under ACTIVITY_TITLE.
        intent.putExtra("ACTIVITY_TITLE", cardData.getName());
        adapter.getContext().startActivity(intent);
    }
}
