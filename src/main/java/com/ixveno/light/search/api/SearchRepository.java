/*
 * Singleton gateway to the search endpoints, built on BaseCall with SearchApi as its service type.
 * Each method calls the matching apiService method, runs the request on the io scheduler, delivers
 * results on the Android main thread and subscribes the caller's BaseObserver. The request
 * therefore starts as soon as the method is called, and results arrive only through the observer's
 * callbacks.
 */
package com.ixveno.light.search.api;

import com.ixveno.light.search.bean.CategoryDiaryListBean;
import com.ixveno.light.search.bean.FindExcellentDataBean;
import com.ixveno.light.search.bean.HomeBean;
import com.ixveno.light.search.bean.SearchRecommendKeywordBean;
import com.ixveno.light.search.bean.SearchResultBean;
import com.ixveno.light.search.bean.SearchSuggestBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchRepository extends BaseCall<SearchApi> {
    private static SearchRepository instance = null;

    public static SearchRepository obtain() {
        // Creates the instance lazily on the first call. The null check and the creation both run
        // while holding the lock on SearchApi.class, so racing first calls produce a single
        // instance.
        synchronized (SearchApi.class) {
            if (null == instance) {
                instance = new SearchRepository();
            }
        }
        return instance;
    }

    @Override
    protected Class<SearchApi> getApiServiceClass() {
        return SearchApi.class;
    }

    public void findExcellent(BaseObserver<FindExcellentDataBean> observer) {
        // unsubscribeOn(io) makes disposal of the request run on the io scheduler instead of on
        // the thread that disposes it.
        apiService.findExcellent().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getDiaryList(String category, int mCurrentPage, int pageSize, String order, String city, BaseObserver<CategoryDiaryListBean> observer) {
        // Arguments are passed positionally in the same order as SearchApi.getDiaryList, where
        // they map to the form keys type, labelID, page, sort and city.
        apiService.getDiaryList(category,mCurrentPage,pageSize,order,city).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getList(int page, int count, BaseObserver<HomeBean> observer) {
        apiService.getList(page, count).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getRecommendKeyword(BaseObserver<SearchRecommendKeywordBean> observer) {
        apiService.getRecommendKeyword().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getRecommendResult(String type, String keywords, int page, BaseObserver<SearchResultBean> observer) {
        apiService.getRecommendSearchResult(type, keywords, page).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void search(String mKeyWord, String mCurrentType, int page, BaseObserver<SearchResultBean> observer) {
        // The user id and dynamic key are read from BaseApplication.app at call time, so callers
        // pass only the keyword, type and page.
        apiService.search(BaseApplication.app.getUid(), BaseApplication.app.getDynamicKey(),
                mKeyWord, mCurrentType, page).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void searchSuggest(String keyword, BaseObserver<SearchSuggestBean> observer) {
        // Uses BaseCall's schedulersTransformer instead of the explicit scheduler chain, so its
        // threading is whatever that transformer applies.
        apiService.searchSuggest(keyword).compose(schedulersTransformer()).subscribe(observer);
    }

}
