/*
 * Opens QaCreateActivity for an existing room when one of its list rows is tapped, using the
 * activity held by QaExistSettingItemClickFactory.
 */
package com.ixveno.light.qa.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixveno.light.im.AuthChecker
import com.ixveno.light.qa.bean.RoomInfo

internal class QaExistRoomItemClickListener(private val host: QaExistSettingItemClickFactory) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows must hold RoomInfo, because the cast throws otherwise.
        val info = adapter.data[position] as RoomInfo
        if (AuthChecker.isAuthSuccess(host.activity)) QaCreateActivity.launch(host.activity, info)
    }
}
