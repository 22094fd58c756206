/*
 * Routes clicks on the post-vlog screen by view id, with double-click suppression. The targets are
 * cover editing, back, topic selection, posting, pausing on the preview, resuming, promotion
 * content and a help web page. Each branch hands off to the activity or launches another screen,
 * then returns. A null view or an unmatched id falls through with no action.
 */
package com.ixveno.light.vlog.activity;

import android.os.Bundle;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.post.AddTrendingActivity;
import com.ixveno.light.post.PayContentListActivity;
import com.ixveno.light.post.bean.PayContentListBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class PostVlogClickListener extends NoDoubleClickListener {
    final PostVlogActivity activity;

    PostVlogClickListener(PostVlogActivity postVlogActivity) {
        this.activity = postVlogActivity;
    }

    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // Each test rejects a null id first, so a null view passes down every level and ends at
        // the innermost silent return.
        if (viewId == null || viewId.intValue() != R.id.iv_cover) {
            if (viewId == null || viewId.intValue() != R.id.iv_back) {
                if (viewId == null || viewId.intValue() != R.id.tv_topic) {
                    if (viewId == null || viewId.intValue() != R.id.tv_post_vlog) {
                        if (viewId == null || viewId.intValue() != R.id.liveWindow) {
                            if (viewId == null || viewId.intValue() != R.id.iv_start) {
                                if (viewId == null || viewId.intValue() != R.id.clPromotion) {
                                    if (viewId != null && viewId.intValue() == R.id.tv_skill_post) {
                                        // Opens a fixed web page with a fixed title string inside
                                        // the in-app web view.
                                        WebViewActivity.launch(this.activity, "http://activity.company.example/CommonWeb/TestReleased/longVideo.html", "\u957f\u89c6\u9891\u53d1\u5e03\u6280\u5de7");
                                        return;
                                    }
                                    // Any other id reaches this point and does nothing.
                                    return;
                                }
                                PayContentListActivity.Companion companion = PayContentListActivity.Companion;
                                PostVlogActivity postVlogActivity = this.activity;
                                PayContentListBean.ListBean payContentBean = this.activity.payContentBean;
                                // Without a selected pay-content bean, or with a null id, an empty
                                // string is passed, so the list screen always receives a non-null
                                // id.
                                String id = payContentBean != null ? payContentBean.getId() : null;
                                if (id == null) {
                                    id = "";
                                }
                                companion.launch(postVlogActivity, id);
                                return;
                            }
                            // Play resumes from the engine's current position.
                            this.activity.seekTimeline(this.activity.getMStreamingContext().getTimelineCurrentPosition(this.activity.getMTimeline()));
                            return;
                        }
                        // Tapping the live preview window pauses playback. The start button
                        // resumes it by seeking to the current position.
                        this.activity.stopPlay();
                        return;
                    }
                    this.activity.postVlog();
                    return;
                }
                Bundle bundle = new Bundle();
                // The current topic goes in under the TRENDING_DATA key, and the screen opens for
                // a result with request code 68, so the activity's result handling must use the
                // same code.
                bundle.putSerializable("TRENDING_DATA", this.activity.selectedTopic);
                BaseActivity.startSelfForResult(this.activity, AddTrendingActivity.class, bundle, 68);
                return;
            }
            this.activity.onBackPressed();
            return;
        }
        this.activity.gotoEditCover();
    }
}
