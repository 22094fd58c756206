/*
 * Reads QaDetailListActivity's QaInfoBO from the qaInfoBO intent extra; the cast throws when the
 * extra is missing.
 */
package com.ixveno.light.qa.activity

import com.ixveno.light.qa.bean.QaInfoBO

// 获取QaInfoBO
internal class QaInfoBOLambda(private val activity: QaDetailListActivity) : () -> QaInfoBO {
    override fun invoke(): QaInfoBO {
        return activity.intent.getSerializableExtra("qaInfoBO") as QaInfoBO
    }
}
