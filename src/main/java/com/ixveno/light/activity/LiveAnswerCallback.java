/*
 * Fills the user home page's two promo views, liveAdView and liveAnswerAdView, from a
 * live-and-answer response. The work is done in onNext after the base class has handled the item,
 * and onSuccess is left empty. A single entry goes to liveAdView and hides liveAnswerAdView,
 * several entries are routed by their type, and an empty or missing list hides both views.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.bean.LiveAndAnswerBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

class LiveAnswerCallback extends BaseObserver<LiveAndAnswerBean> {

    final UserHomePageActivity activity;

    LiveAnswerCallback(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveAndAnswerBean liveAndAnswerBean) {

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(LiveAndAnswerBean liveAndAnswerBean) {
        super.onNext(liveAndAnswerBean);
        // A response whose result flag is false changes no view.
        if (liveAndAnswerBean.isResult()) {
            List<LiveAndAnswerBean.Content> list = liveAndAnswerBean.getContentList();
            if (list != null && list.size() > 0) {
                // With exactly one entry its type is not checked, so it is shown in liveAdView
                // whatever its type is.
                if (list.size() == 1) {
                    activity.liveAdView.setStatisticsData(String.valueOf(activity.userId));
                    activity.liveAdView.setData(activity, list.get(0));
                    activity.liveAnswerAdView.setVisibility(View.GONE);
                } else {
                    // Entries of type 2 go to liveAdView and type 1 to liveAnswerAdView, while
                    // null entries and other types are skipped. If two entries share a type, the
                    // later one is passed to setData after the earlier one. No visibility is
                    // changed on this path.
                    for (int index = 0; index < list.size(); index++) {
                        LiveAndAnswerBean.Content bean = list.get(index);
                        if (bean != null) {
                            final int type = bean.getType();
                            if (type == 2) {
                                activity.liveAdView.setStatisticsData(String.valueOf(activity.userId));
                                activity.liveAdView.setData(activity, bean);
                            } else if (type == 1) {
                                activity.liveAnswerAdView.setStatisticsData(String.valueOf(activity.userId));
                                activity.liveAnswerAdView.setData(activity, bean);
                            }
                        }
                    }
                }
            } else {
                activity.liveAdView.setVisibility(View.GONE);
                activity.liveAnswerAdView.setVisibility(View.GONE);
            }
        }
    }
}
