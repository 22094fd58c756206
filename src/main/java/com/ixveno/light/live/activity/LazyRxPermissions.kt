/*
 * Builds a new RxPermissions bound to the detail activity each time it is invoked, so it can serve
 * as a lazy initializer.
 */
package com.ixveno.light.live.activity

import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions

internal class LazyRxPermissions (
    private val activity: PayLiveDetailActivity): () -> RxPermissions{
    override fun invoke(): RxPermissions {
        return RxPermissions(activity)
    }
};
