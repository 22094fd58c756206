/*
 * Two callbacks, onWheatListener and onKickOutListener, each receiving the affected RoomUseBO.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.light.studyroom.bean.RoomUserBean;

public interface RoomUserActionListener {
    void onWheatListener(RoomUserBean.RoomUseBO roomUseBO);
    void onKickOutListener(RoomUserBean.RoomUseBO roomUseBO);
}
