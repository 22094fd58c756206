package com.ixveno.light.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import android.view.View

class TodoItemClickListener(private val fragment: TodoFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        // The type is read from the fragment's own adapter data, so position must index that list.
        val type = fragment.mAdapter.data.get(position).type
        if (type == IMChannel.TYPE_COMMENT_SHARE) {
            NoticeActivity.launchReplyForward(fragment.mActivity)
        } else if (type == IMChannel.TYPE_LIKE) {
            NoticeActivity.launchLike(fragment.mActivity)
        } else if (type == IMChannel.TYPE_QUESTION) {
            QaRoomListActivity.launch(fragment.mActivity)
        } else if (type == IMChannel.TYPE_NOTIFICATION_SERVICE) {
            NoticeServiceActivity.launchService(fragment.mActivity)
        } else if (type == IMChannel.TYPE_NOTIFICATION_PAY) {
            NoticeServiceActivity.launchTrade(fragment.mActivity)
        } else if (type == IMChannel.TYPE_MESSAGE) {
            // Only the private-message row marks itself read. MarkItemReadAction gets this
            // listener and the row position, and the mark is requested before the message list
            // opens.
            NoticeRepository.setPrivateMsgRead(fragment, MarkItemReadAction(this, position))
            MessageListActivity.launch(fragment.mActivity)
        } else if (type == IMChannel.TYPE_ALBUM) {
            AlbumActivity.launch(fragment.mActivity)
        } else if (type == IMChannel.TYPE_LIVE) {
            NoticePayLiveActivity.launch(fragment.mActivity)
        } else if (type == IMChannel.TYPE_GROUP) {
            MyTeamActivity.launch(fragment.mActivity)
        } else if(type == IMChannel.TYPE_HELP) {
            HelpListActivity.launch(fragment.mActivity)
        }

    }

}
