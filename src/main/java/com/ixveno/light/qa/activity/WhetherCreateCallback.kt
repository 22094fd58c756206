/*
 * Stores has_create in AppSettings, then opens QaCreateActivity whenever AuthChecker passes,
 * whatever value has_create holds.
 */
package com.ixveno.light.qa.activity

import com.ixveno.light.im.AuthChecker
import com.ixveno.light.qa.bean.WhetherCreateBean
import com.ixveno.lightlibrary.util.AppSettings

internal class WhetherCreateCallback(private val activity: QaGuideActivity) : (WhetherCreateBean) -> Unit {

    override fun invoke(it: WhetherCreateBean) {
        AppSettings.enableCreateQa(it.has_create)
        if (AuthChecker.isAuthSuccess(activity)) QaCreateActivity.launch(activity)
    }
}
