/*
 * Handles one page of the not-answered list for QaRoomListActivity, keyed by roomId, where roomId
 * 0 is handled differently from any single room. Page 1 replaces the adapter data and later pages
 * append. Then the adapter's data, the next page and the end flag are cached per room in the
 * activity's maps.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.QaInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class RoomListPageResultCallback extends Lambda implements Function1 {
    final QaRoomListActivity activity;
    final int roomId;
    final Ref.ObjectRef page;

    public final void invoke(QaInfoBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // an empty first page of a single room marks its list as ended and hands over to the activity
        if(this.roomId != 0) {
            // The page is read as a nullable Integer, so a null element simply skips the hand-off
            // check.
            Integer currentPage = (Integer)this.page.element;
            if(currentPage != null && currentPage.intValue() == 1 && it.getList().isEmpty()) {
                this.activity.getNotAnswerEndMap().put(this.roomId, true);
                this.activity.requestAnsweredList(this.roomId);
                return;
            }
        }

        Integer currentPage = (Integer)this.page.element;
        // A null page is not treated as page 1, so its items are appended.
        if(currentPage != null && currentPage.intValue() == 1) {
            this.activity.getQaAdapter().setNewData(it.getList());
        } else {
            this.activity.getQaAdapter().addData(it.getList());
        }

        this.activity.getRoomQaDataMap().put(this.roomId, this.activity.getQaAdapter().getData());
        // Here the page is unboxed directly, so page 1 stores 2 as the next not-answered page for
        // this room.
        this.activity.getNotAnswerPageMap().put(this.roomId, ((Number)this.page.element).intValue() + 1);
        this.activity.getNotAnswerEndMap().put(this.roomId, it.is_end());
        // Only roomId 0 reaches the ended footer. A single room, such as roomId 5 with is_end
        // true, still gets loadMoreComplete, and its end flag is kept only in the map.
        if(this.roomId == 0 && it.is_end()) {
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

    RoomListPageResultCallback(QaRoomListActivity activity, int roomId, Ref.ObjectRef page) {
        super(1);
        this.activity = activity;
        this.roomId = roomId;
        this.page = page;
    }
}
