package com.ixveno.light.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * 支持包厢信息bean
 */
data class SupportRoomInfoBO(var room_info: RoomInfoBO) : BaseBean()
