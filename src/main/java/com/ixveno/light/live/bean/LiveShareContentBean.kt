/*
 * Response wrapper that adds the live_info LiveInfoBO to BaseBean.
 */
package com.ixveno.light.live.bean

import com.ixveno.lightlibrary.bean.BaseBean

data class LiveShareContentBean(
    var live_info: LiveInfoBO
) : BaseBean()
