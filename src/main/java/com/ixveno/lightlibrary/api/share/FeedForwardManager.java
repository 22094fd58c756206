/*
 * Wraps FeedForwardApi in a lazily created singleton. Each method calls the matching request on
 * the inherited apiService, applies schedulersTransformer and subscribes the caller's observer, so
 * results and errors arrive only there.
 */
package com.ixveno.lightlibrary.api.share;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;

import io.reactivex.Observer;

/**
 * Reposts content to the user's feed and records where content was shared to.
 */
public class FeedForwardManager extends BaseCall<FeedForwardApi> {
    private static FeedForwardManager instance;

    /**
     * The method is synchronized so that concurrent first calls create one instance, and every
     * later call returns that same object.
     */
    public static synchronized FeedForwardManager obtain() {
        if (instance == null) {
            instance = new FeedForwardManager();
        }
        return instance;
    }

    @Override
    protected Class<FeedForwardApi> getApiServiceClass() {
        return FeedForwardApi.class;
    }

    /**
     * Returns nothing. The request is sent when subscribe runs, and a second call sends a second
     * repost.
     */
    public void forward(int forwardType, long resourceID, String content, int topicID, String topicName,
                        Observer<? super BaseBean> observer) {
        apiService.forward(forwardType, resourceID, content, topicID, topicName)
                .compose(schedulersTransformer()).subscribe(observer);
    }

    public void forwardingRecord(String resourceType, long resourceID, String shareTo, String resourceName,
                                 Observer<? super BaseBean> observer) {
        apiService.forwardingRecord(resourceType, resourceID, shareTo, resourceName)
                .compose(schedulersTransformer()).subscribe(observer);
    }
}
