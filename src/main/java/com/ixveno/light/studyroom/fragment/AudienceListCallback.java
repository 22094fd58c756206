/*
 * Appends each page of audience users to LiveRoomAudienceListFragment and reports the total count
 * to the user-list dialog through an event. On the last page it disables load-more and shows an
 * optional end footer.
 */
package com.ixveno.light.studyroom.fragment;

import com.ixveno.light.studyroom.bean.LiveRoomUserListBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;

class AudienceListCallback extends BaseObserver<LiveRoomUserListBean> {
    final LiveRoomAudienceListFragment fragment;

    AudienceListCallback(LiveRoomAudienceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LiveRoomUserListBean responseBean) {
        int count = responseBean.getCount();
        fragment.hasLoaded = responseBean.isEnd();
        // Posted on every response, even an empty page, and the dialog's handler for 130004
        // redraws the audience tab title with this count.
        EventBusHelper.post(new EventMessage(130004, count));
        if (responseBean.getList() == null || responseBean.getList().size() <= 0) {
            fragment.hasLoaded = true;
        } else {
            fragment.adapter.addData(responseBean.getList());
        }
        if (fragment.hasLoaded) {
            fragment.adapter.getLoadMoreModule().setEnableLoadMore(false);
            String endText = responseBean.getContent();
            if (!StringUtils.isEmpty(endText)) {
                fragment.endText.setText(endText);
                // The end view may already be a footer from an earlier end response, and removing
                // it first keeps it from being added twice.
                if (fragment.adapter.getFooterLayoutCount() == 1) {
                    fragment.adapter.removeFooterView(fragment.endView);
                }
                fragment.adapter.addFooterView(fragment.endView);
            }

        }
    }
}
