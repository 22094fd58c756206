/*
 * Response wrapper that adds one OnlinePayLiveBO in data to BaseBean.
 */
package com.ixveno.light.live.bean

import com.ixveno.lightlibrary.bean.BaseBean

data class OnlinePayLiveBean(
    var data: OnlinePayLiveBO
) : BaseBean()
