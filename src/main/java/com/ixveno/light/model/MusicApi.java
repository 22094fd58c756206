package com.ixveno.light.model;

import com.ixveno.light.vlog.dataInfo.MusicNetData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Background music lookups used by MusicCall: the music types and the music of one type.
 */
public interface MusicApi {

    @FormUrlEncoded
    @POST("app-music/music-list")
    Observable<MusicNetData> getMusicList(@Field("type_id") int typeId);

    @POST("app-music/music-type")
    Observable<MusicNetData> getMusicType();
}
