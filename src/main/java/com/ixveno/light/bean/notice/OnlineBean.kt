package com.ixveno.light.bean.notice

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * 在线榜单bean
 */

data class OnlineBean(var data: OnlineBO) :BaseBean()
