/*
 * Supplies the guide screen's banner with its page layout and its view holders. Each holder is
 * built from the given view and the guide activity's context.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.ixveno.light.R;
import com.ixveno.light.live.bean.BannerInfo;

public final class LiveGuideBannerCreator implements CBViewHolderCreator {
    @Override
    public Holder<BannerInfo> createHolder(View view) {
        // Each call returns a new holder, built with the activity's context.
        return new LiveGuideActivity.LiveBannerHolder(view, activity.getContext());
    }

    @Override
    public int getLayoutId() {
        // The banner library inflates this layout into the view it later passes to createHolder.
        return R.layout.live_guide_banner;
    }

    LiveGuideBannerCreator(final LiveGuideActivity activity) {
        this.activity = activity;
    }

    final LiveGuideActivity activity;
}
