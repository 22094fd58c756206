package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * Answer of the room-index request.
 */
class AnsweringRoomBean : BaseBean()
