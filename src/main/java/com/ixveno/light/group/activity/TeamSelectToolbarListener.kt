/*
 * Handles the toolbar of TeamSelectActivity. The left button finishes without setting a result,
 * and the right one returns the adapter's checked groups under "groupList" with RESULT_OK.
 */
package com.ixveno.light.group.activity

import android.app.Activity
import android.content.Intent

import com.ixveno.lightlibrary.bean.group.GroupInfo
import com.ixveno.lightlibrary.widget.TopToolbar

class TeamSelectToolbarListener(private val activity: TeamSelectActivity) : TopToolbar.ToolbarClickListener {

    override fun clickLeft() {
        activity.finish()
    }

    override fun clickRight() {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("groupList", activity.mAdapter.checkGroupList as ArrayList<GroupInfo>))
        activity.finish()
    }
}
