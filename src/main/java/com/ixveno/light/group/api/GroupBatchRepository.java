/*
 * Exposes the batch group endpoints as one process-wide singleton. Each method checks its
 * arguments for null, calls the matching GroupBatchService method on the apiService that BaseCall
 * supplies, applies schedulersTransformer and subscribes the caller's observer. Results therefore
 * arrive through that BaseObserver rather than as a return value.
 */
package com.ixveno.light.group.api;

import com.ixveno.light.group.bean.GroupChannelBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class GroupBatchRepository extends BaseCall<GroupBatchService> {

    /**
     * The single shared instance; the private constructor prevents any other.
     */
    public static final GroupBatchRepository INSTANCE = new GroupBatchRepository();

    private GroupBatchRepository() {
    }

    /**
     * BaseCall uses this class to build the apiService that every method below casts and calls.
     */
    @Override
    protected Class<GroupBatchService> getApiServiceClass() {
        return GroupBatchService.class;
    }

    /**
     * groupIDs and fileIDList are single Strings sent unchanged. A null argument throws from the
     * Kotlin check before any request is made.
     */
    public final void uploadFiles2Groups(String groupIDs, String fileIDList, BaseObserver<BaseBean> subscriber) {
        Intrinsics.checkParameterIsNotNull(groupIDs, "groupIDs");
        Intrinsics.checkParameterIsNotNull(fileIDList, "fileIDList");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        ((GroupBatchService)this.apiService).
                uploadFiles2Groups(groupIDs, fileIDList).
                compose(this.schedulersTransformer()).subscribe(subscriber);
    }

    public final void sendAnnouncement2Groups(String groupIDs, String announcement, BaseObserver<BaseBean> subscriber) {
        Intrinsics.checkParameterIsNotNull(groupIDs, "groupIDs");
        Intrinsics.checkParameterIsNotNull(announcement, "announcement");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        ((GroupBatchService)this.apiService).sendAnnouncement2Groups(groupIDs, announcement).
                compose(this.schedulersTransformer()).subscribe(subscriber);
    }

    public final void getGroupChannelList(BaseObserver<GroupChannelBean> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        ((GroupBatchService)this.apiService).getGroupChannelList().compose(this.schedulersTransformer()).subscribe(subscriber);
    }

}
