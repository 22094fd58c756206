/*
 * Passes the given bean to the callback; callable only from this file.
 */
package com.ixveno.light.vlog.view.stickerview.bean

private fun StickerBean.stickerBeanCallback(
        u: (StickerBean) -> Unit, stickerBean: StickerBean
) {
    u.invoke(stickerBean)
}
