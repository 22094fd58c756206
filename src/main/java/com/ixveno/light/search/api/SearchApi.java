/*
 * Retrofit service interface in which each method maps to one POST endpoint and returns an RxJava
 * Observable of the parsed response bean. The five methods with parameters are form-encoded, and
 * each argument is sent under its @Field key. findExcellent and getRecommendKeyword send no form
 * fields.
 */
package com.ixveno.light.search.api;

import com.ixveno.light.search.bean.CategoryDiaryListBean;
import com.ixveno.light.search.bean.FindExcellentDataBean;
import com.ixveno.light.search.bean.HomeBean;
import com.ixveno.light.search.bean.SearchRecommendKeywordBean;
import com.ixveno.light.search.bean.SearchResultBean;
import com.ixveno.light.search.bean.SearchSuggestBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchApi {
    @POST("timing/me-find-excellent/find-excellent")
    Observable<FindExcellentDataBean> findExcellent();

    /**
     * The form key, not the Java parameter name, decides what the server receives: category goes
     * as type, mCurrentPage as labelID, pageSize as page and order as sort.
     */
    @FormUrlEncoded
    @POST("timing/me-find-excellent/excellent-detail")
    Observable<CategoryDiaryListBean> getDiaryList(@Field("type")String category,@Field("labelID")int mCurrentPage,@Field("page")int pageSize,@Field("sort")String order,@Field("city")String city);

    @FormUrlEncoded
    @POST("timing/learning-circle/user-recommend")
    Observable<HomeBean> getList(@Field("page") int page, @Field("limit") int count);

    @POST("timing/content/recommend-keywords")
    Observable<SearchRecommendKeywordBean> getRecommendKeyword();

    @FormUrlEncoded
    @POST("timing/content/search-recommend")
    Observable<SearchResultBean> getRecommendSearchResult(@Field("type") String type, @Field("keywords") String keywords, @Field("page") int page);

    /**
     * SearchRepository fills userID and userKey from the application object, so UI callers never
     * supply them.
     */
    @FormUrlEncoded
    @POST("timing/content/search")
    Observable<SearchResultBean> search(@Field("userID") int uid, @Field("userKey") String key, @Field("keywords") String keywords, @Field("searchType") String mCurrentType, @Field("page") int page);

    @FormUrlEncoded
    @POST("timing/content/search-suggest")
    Observable<SearchSuggestBean> searchSuggest(@Field("keywords") String keywords);
}
