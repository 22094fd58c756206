package com.ixveno.light.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixveno.light.activity.todo.HelpListActivity
import com.ixveno.light.activity.todo.NoticeActivity
import com.ixveno.light.activity.todo.NoticePayLiveActivity
import com.ixveno.light.activity.todo.NoticeServiceActivity
import com.ixveno.light.album.activity.todo.AlbumActivity
import com.ixveno.light.group.activity.MyTeamActivity
import com.ixveno.light.msg.activity.MessageListActivity
import com.ixveno.light.notice.NoticeRepository
import com.ixveno.light.qa.activity.QaRoomListActivity
import com.ixveno.lightlibrary.db.entity.IMChannel
import android.content.Intent
import android.view.View

class TodoItemClickListener(@JvmField internal val fragment: TodoFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The row is read from fragment.mAdapter, not from the adapter argument. position must be
        // a valid index into that data list, or get throws.
        val type = fragment.mAdapter.data.get(position).type
        // Types are tested in order, and the first match wins. A type that matches none of these
        // branches does nothing.
        if (type == IMChannel.TYPE_COMMENT_SHARE) {
            NoticeActivity.launchReplyForward(fragment.activity)
        } else if (type == IMChannel.TYPE_LIKE) {
            NoticeActivity.launchLike(fragment.activity)
        } else if (type == IMChannel.TYPE_QUESTION) {
            QaRoomListActivity.launch(fragment.activity)
        } else if (type == IMChannel.TYPE_NOTIFICATION_SERVICE) {
            NoticeServiceActivity.launchService(fragment.activity)
        } else if (type == IMChannel.TYPE_NOTIFICATION_PAY) {
            NoticeServiceActivity.launchTrade(fragment.activity)
        } else if (type == IMChannel.TYPE_MESSAGE) {
            // The read-marking request is issued first, and MessageListActivity launches right
            // after it without waiting for the request to finish. MarkItemReadAction gets this
            // listener and the row position so it can refer back to the tapped row.
            NoticeRepository.INSTANCE.setPrivateMsgRead(fragment, MarkItemReadAction(this, position))
            MessageListActivity.launch(fragment.activity)
        } else if (type == IMChannel.TYPE_ALBUM) {
            AlbumActivity.launch(fragment.activity)
        } else if (type == IMChannel.TYPE_LIVE) {
            NoticePayLiveActivity.launch(fragment.activity)
        } else if (type == IMChannel.TYPE_GROUP) {
            // MyTeamActivity (Java) has a static field and a nested class both named Companion, and
            // Kotlin takes the name for the class, so the launch is written out here.
            val context = fragment.activity
            context.startActivity(Intent(context, MyTeamActivity::class.java))
        } else if(type == IMChannel.TYPE_HELP) {
            HelpListActivity.launch(fragment.activity)
        }

    }

}
