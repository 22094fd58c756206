/*
 * Sets a room to state 2 in QaRoomListActivity's room adapter. It scans the adapter data for the
 * RoomInfo whose id equals the captured roomId. It then updates that entry, refreshes its row and
 * the activity's room state, and updates the question IM channel with state 2. If no id matches,
 * nothing changes.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.bean.RoomInfo;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class RoomMarkAnsweredCallback extends Lambda implements Function0 {
    final Ref.IntRef roomId;
    final QaRoomListActivity activity;

    public final void markAnswered() {
        int i = 0;
        Iterator iterator = this.activity.getRoomAdapter().getData().iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // index is the value before the increment, so it matches the item's adapter position.
            // A negative value means the int counter overflowed, and the Kotlin helper throws.
            int index = i++;
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            RoomInfo info = (RoomInfo)item;
            if(info.getId() == this.roomId.element) {
                info.setState(2);
                this.activity.getRoomAdapter().refreshNotifyItemChanged(index);
                this.activity.refreshRoomState();
                IMChannelHelper helper = IMChannelHelper.INSTANCE;
                int channelType = IMChannel.TYPE_QUESTION;
                // Only the channel type and the final value 2 are given; the other arguments are
                // null or empty.
                helper.updateChannel(channelType, null, "", null, 2);
                // Stops at the first matching room, so later rows with the same id are left
                // unchanged.
                break;
            }
        }

    }

    @Override
    public Object invoke() {
        this.markAnswered();
        return Unit.INSTANCE;
    }

    RoomMarkAnsweredCallback(QaRoomListActivity activity, Ref.IntRef roomId) {
        super(0);
        this.activity = activity;
        this.roomId = roomId;
    }
}
