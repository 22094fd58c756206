package com.ixveno.light.live.bean

import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.bean.RtcAuthBO

/**
 * Desc　获取开播凭证
 */
data class LiveOpenBean(
    val rtc: RtcAuthBO
) : BaseBean()
