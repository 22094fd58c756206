/*
 * Serializable holder for one RtcAuthBO, and serializing it needs RtcAuthBO serializable too.
 */
package com.ixveno.light.live.bean

import com.ixveno.light.bean.live.RtcAuthBO
import java.io.Serializable

data class PullStreamBO(
    var rtc: RtcAuthBO
) : Serializable
