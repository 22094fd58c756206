package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * 答疑房间详情类
 */
data class QaRoomDetailBean (
    var info:RoomInfo
):BaseBean()
