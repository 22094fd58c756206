/*
 * Each invocation reads the Serializable extra "identifyBO" from the activity's current Intent and
 * casts it to IdentifyBO.
 */
package com.ixveno.light.identify.activity

import com.ixveno.light.identify.bean.IdentifyBO

/**
 * 从 Intent 中读取 identifyBO
 */
private class IdentifyBoIntentReader(private val activity: IdentifyRealIDActivity) : () -> IdentifyBO {
    override fun invoke(): IdentifyBO {
        return activity.intent.getSerializableExtra("identifyBO") as IdentifyBO
    }
}
