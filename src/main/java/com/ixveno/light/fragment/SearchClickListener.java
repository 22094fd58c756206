/*
 * Opens the search screen from the learning hall header. It first logs a page click event, then
 * starts SearchActivity with the header's current search text as the keyword extra.
 */
package com.ixveno.light.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.search.activity.SearchActivity;
import com.ixveno.light.widget.MainPageSearchingView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

final class SearchClickListener implements View.OnClickListener {
    final LearningHallFragment fragment;

    @Override
    public final void onClick(View it) {
        BaseApplication app = BaseApplication.app;
        Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
        // The event records the page the user came from, this fragment's tag and a fixed label for
        // the search box.
        EventTracker.pageClickEvent(app.getFromPage(), fragment.getFragmentTag(), "搜索框");
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        // Reads the text shown in the header's tv_search view; a null lookup throws before any
        // activity starts.
        View findViewById = ((MainPageSearchingView) fragment._$_findCachedViewById(ViewIds.searching_header)).findViewById(R.id.tv_search);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "searching_header.findVie…TextView>(R.id.tv_search)");
        intent.putExtra("keyword", ((TextView) findViewById).getText().toString());
        Activity activity = fragment.getActivity();
        // If the fragment has no activity, nothing starts, though the click event has already been
        // logged.
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    SearchClickListener(LearningHallFragment learningHallFragment) {
        this.fragment = learningHallFragment;
    }
}
