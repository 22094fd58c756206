/*
 * Singleton repository that runs each TopicApi request and subscribes the caller's BaseObserver to
 * it; no method returns a value, so every result reaches the caller through that observer.
 * Requests go through the apiService held by BaseCall and are cast to TopicApi. Threading comes
 * from one of two places. Some methods use BaseCall's schedulersTransformer, and the rest write
 * out the io-subscribe, main-thread-observe chain themselves.
 */
package com.ixveno.light.post.api;

import com.ixveno.light.post.bean.TopicDetailBean;
import com.ixveno.light.post.bean.TopicHotBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TopicRepository extends BaseCall<TopicApi> {
    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and class
     * initialisation runs only once, so no lock is needed.
     */
    private static class SingletonHolder {
        public static TopicRepository INSTANCE = new TopicRepository();
    }

    /**
     * Declares TopicApi as the service type for BaseCall; the casts of apiService below depend on
     * it.
     */
    @Override
    protected Class<TopicApi> getApiServiceClass() {
        return TopicApi.class;
    }

    public static TopicRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void followTopic(int topicId, BaseObserver<BaseBean> callback) {
        ((TopicApi) this.apiService).followTopic(topicId).compose(schedulersTransformer()).subscribe(callback);
    }

    public void unFollowTopic(int topicId, BaseObserver<BaseBean> callback) {
        ((TopicApi) this.apiService).unFollowTopic(topicId).compose(schedulersTransformer()).subscribe(callback);
    }

    /**
     * The request and its disposal run on the io scheduler, and the observer is called on the
     * Android main thread.
     */
    public void addTopic(String name, BaseObserver<AddTopicBO> callback) {
        ((TopicApi) this.apiService).addTopic(name).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * The callback is a raw BaseObserver, so nothing checks at compile time that it expects a
     * SuggestTopicBO.
     */
    public void getTopicSuggest(String keywords, BaseObserver callback) {
        ((TopicApi) this.apiService).getTopicSuggest(keywords).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getHotTopic(BaseObserver<TopicHotBean> callback) {
        ((TopicApi) this.apiService).getHotTopic().compose(schedulersTransformer()).subscribe(callback);
    }

    /**
     * The callback is also raw here; the reply is a HotTopicBO, not the TopicHotBean of the
     * overload above.
     */
    public void getHotTopic(String type, BaseObserver callback) {
        ((TopicApi) this.apiService).getHotTopic(type).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    public void getTopicDetail(int topicID, long tailID, int count, String type, String pageSource, BaseObserver<TopicDetailBean> callback) {
        String source;
        TopicApi topicApi = (TopicApi) this.apiService;
        // A null pageSource becomes an empty string, so getTopicDetail(5, 0, 20, type, null) posts
        // pageSource as "" and the other arguments unchanged.
        if (pageSource == null) {
            source = "";
        } else {
            source = pageSource;
        }
        topicApi.getTopicDetail(topicID, tailID, count, type, source).compose(schedulersTransformer()).subscribe(callback);
    }
}
