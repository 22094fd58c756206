package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * One page of askers of a room.
 */
class QaInfoBean(
    var list: MutableList<QaInfoBO> = mutableListOf(),
    var is_end: Boolean = false
) : BaseBean()
