/*
 * Handles one page of a room's answered list in QaRoomListActivity. Items are always appended to
 * the shared Q&A adapter. The adapter's full data, the next page number and the end flag are then
 * cached per roomId in the activity's maps. The page number is read from a Ref captured when the
 * request was made.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class RoomListPageLoadedCallback extends Lambda implements Function1 {
    final QaRoomListActivity activity;
    final int roomId;
    final Ref.ObjectRef page;

    public final void invoke(QaInfoBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.activity.getQaAdapter().addData(it.getList());
        // Caches the adapter's whole current list under this room, not only the page just
        // received.
        this.activity.getRoomQaDataMap().put(this.roomId, this.activity.getQaAdapter().getData());
        // The next page is the captured page plus 1, so page 2 stores 3. element must hold a
        // non-null Number or the unboxing throws.
        this.activity.getAnsweredPageMap().put(this.roomId, ((Number)this.page.element).intValue() + 1);
        this.activity.getAnsweredEndMap().put(this.roomId, it.is_end());
        if(it.is_end()) {
            this.activity.getQaAdapter().loadMoreEnd(true);
        } else {
            this.activity.getQaAdapter().loadMoreComplete();
        }

        this.activity.dismissLoading();
    }

    @Override
    public Object invoke(Object result) {
        this.invoke((QaInfoBean)result);
        return Unit.INSTANCE;
    }

    RoomListPageLoadedCallback(QaRoomListActivity activity, int roomId, Ref.ObjectRef page) {
        super(1);
        this.activity = activity;
        this.roomId = roomId;
        this.page = page;
    }
}
