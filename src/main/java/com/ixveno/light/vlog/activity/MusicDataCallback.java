/*
 * Network observer for the music type list. Both outcomes dismiss the activity's loading indicator
 * first. On success the adapter's data is replaced with the response's data list, and errors then
 * go to BaseObserver's own handling.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.dataInfo.MusicNetData;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MusicDataCallback extends BaseObserver<MusicNetData> {
    final MusicActivity activity;

    MusicDataCallback(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void onError(int code, String message) {
        this.activity.dismissLoading();
        super.onError(code, message);
    }

    @Override
    public void onSuccess(MusicNetData musicNetData) {
        Intrinsics.checkParameterIsNotNull(musicNetData, "t");
        this.activity.dismissLoading();
        this.activity.getMAdapter().setNewData(musicNetData.data);
    }
}
