/*
 * Retrofit endpoint definitions that return the raw response body as an RxJava Observable, either
 * as a streamed GET of any URL or as a form-encoded POST carrying user and feed identifiers.
 */
package com.ixveno.lightlibrary.download.client;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> download(@Url String fileUrl, @Field("userID") int userId, @Field("userKey") String userKey,
                                    @Field("feedID") long feedId);
}
