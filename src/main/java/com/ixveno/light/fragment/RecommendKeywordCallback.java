/*
 * Receives the recommended-keyword response requested on refresh. When the result is successful
 * and carries a non-empty keyword, it writes that keyword into the tv_search text view inside the
 * learning hall's search header.
 */
package com.ixveno.light.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.search.bean.SearchRecommendKeywordBean;
import com.ixveno.light.widget.MainPageSearchingView;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendKeywordCallback extends BaseObserver<SearchRecommendKeywordBean> {
    final LearningHallRefreshListener refreshListener;

    RecommendKeywordCallback(LearningHallRefreshListener learningHallRefreshListener) {
        this.refreshListener = learningHallRefreshListener;
    }

    @Override
    public void onSuccess(SearchRecommendKeywordBean searchRecommendKeywordBean) {
    }

    @Override
    public void onNext(SearchRecommendKeywordBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // The base observer sees the response before the keyword checks below.
        super.onNext(t);
        // A failed result, or a null or empty keyword (TextUtils.isEmpty covers both), leaves the
        // header text as it was.
        if (t.isResult() && !TextUtils.isEmpty(t.getKeywords())) {
            // The header view is looked up through the fragment's cached-view lookup.
            View findViewById = ((MainPageSearchingView) this.refreshListener.fragment._$_findCachedViewById(ViewIds.searching_header)).findViewById(R.id.tv_search);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "searching_header.findVie…TextView>(R.id.tv_search)");
            ((TextView) findViewById).setText(t.getKeywords());
        }
    }
}
