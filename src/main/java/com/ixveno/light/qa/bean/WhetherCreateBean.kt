package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * Whether the user has created a Q&A room before.
 */
class WhetherCreateBean(var has_create: Boolean = false) : BaseBean()
