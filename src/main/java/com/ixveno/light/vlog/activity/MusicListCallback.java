/*
 * Network observer that dismisses the loading indicator and then shows the song list of the type
 * whose id equals targetId.
 */
package com.ixveno.light.vlog.activity;

import com.ixveno.light.vlog.dataInfo.MusicNetData;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class MusicListCallback extends BaseObserver<MusicNetData> {
    final MusicListActivity activity;
    /**
     * Shared mutable holder whose element is read only when the response arrives, so a value set
     * on it after construction is the one used.
     */
    final kotlin.jvm.internal.Ref.IntRef targetId;

    MusicListCallback(MusicListActivity musicListActivity, kotlin.jvm.internal.Ref.IntRef k) {
        this.activity = musicListActivity;
        this.targetId = k;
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
        // The first match wins: with targetId 5 and type ids 3, 5, 5, the second entry's list is
        // shown. With no match the adapter keeps its previous data.
        for (MusicNetData.MusicType type : (Iterable<MusicNetData.MusicType>) musicNetData.data) {
            Intrinsics.checkExpressionValueIsNotNull(type, "it");
            if (type.getId() == this.targetId.element) {
                this.activity.getMAdapter().setNewData(type.getList());
                return;
            }
        }
    }
}
