/*
 * Declares the Retrofit form POST that fetches the paid content list as an RxJava Observable,
 * taking no caller arguments.
 */
package com.ixveno.light.post.api

import com.ixveno.light.post.bean.PayContentListBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayContentApi {
    @POST("app-feed/album-live")
    @FormUrlEncoded
    fun getPayContentList(@Field("empty") empty: String = ""): Observable<PayContentListBean>
}
