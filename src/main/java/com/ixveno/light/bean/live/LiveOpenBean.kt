package com.ixveno.light.bean.live

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * 直播开播bean
 */

data class LiveOpenBean(val rtc: RtcAuthBO) : BaseBean()
