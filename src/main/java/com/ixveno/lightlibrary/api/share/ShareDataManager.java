/*
 * Singleton wrapper over ShareDataApi. Each method sends the matching request through the
 * inherited apiService, applies schedulersTransformer and subscribes the given BaseObserver, so
 * results arrive only through that observer.
 */
package com.ixveno.lightlibrary.api.share;

import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.share.bean.ShareBean;
import com.ixveno.lightlibrary.share.bean.ShareDataBean;

/**
 * Fetches the data (links, mini-program paths) that external shares are built from.
 */
public class ShareDataManager extends BaseCall<ShareDataApi> {
    private static ShareDataManager instance;

    /**
     * Creation is synchronized and lazy, so every caller shares one instance.
     */
    public static synchronized ShareDataManager obtain() {
        if (instance == null) {
            instance = new ShareDataManager();
        }
        return instance;
    }

    @Override
    protected Class<ShareDataApi> getApiServiceClass() {
        return ShareDataApi.class;
    }

    /**
     * Nothing is returned or cached, so each call sends a new request.
     */
    public void getFeedMiniProgramShareData(String feedType, long feedID, BaseObserver<ShareBean> observer) {
        apiService.getFeedMiniProgramShareData(feedType, feedID).compose(schedulersTransformer()).subscribe(observer);
    }

    public void getLearningStoryShareData(long resourceID, BaseObserver<ShareDataBean> observer) {
        apiService.getLearningStoryShareData(resourceID).compose(schedulersTransformer()).subscribe(observer);
    }
}
