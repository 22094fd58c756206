/*
 * Stores per-user chat channel rows keyed by the current uid and a channel type. Reads either
 * return the stored row or a new unsaved one. Updates change only the fields that are supplied,
 * save the row, and optionally post event-bus messages. List and unread queries order pinned
 * channels first and fold unread counts into a total plus a flag.
 */
package com.ixveno.lightlibrary.db

import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.db.dao.IMChannelDao
import com.ixveno.lightlibrary.db.entity.IMChannel
import com.ixveno.lightlibrary.util.EventBusHelper

object IMChannelHelper {
    /**
     * A null argument leaves its field unchanged, and the row is saved even when every argument is
     * null.
     */
    fun setChannel(
        type: Int,
        time: Long? = null,
        content: String? = null,
        unReadCount: Int? = null,
        state: Int? = null,
        unReplyCount: Int? = null,
        isRefresh: Boolean = false
    ) {
        val chat = getChannel(type)
        time?.let {
            // A time of 0 or less keeps the previous timestamp.
            if (it > 0) {
                chat.setTime(it)
            }
        }
        content?.let {
            chat.setContent(it)
        }
        unReadCount?.let {
            // Negative counts are clamped, so -3 is stored as 0.
            chat.setUnReadCount(Math.max(0, it))
        }
        state?.let {
            chat.setState(it)
        }
        unReplyCount?.let {
            chat.setUnReplyCount(Math.max(0, it))
        }
        // Inserts the row when getChannel returned a new object.
        save(chat)
        if (isRefresh) {
            EventBusHelper.post(EventMessage<Any>(1000000003))
            // The first event is posted for every type when refreshing, and live and question
            // channels also receive a second event.
            if(type == IMChannel.TYPE_LIVE || type == IMChannel.TYPE_QUESTION){
                EventBusHelper.post(EventMessage<Any>(1000000004))
            }
        }
    }

    fun updateChannel(
        type: Int,
        time: Long? = null,
        content: String? = null,
        unReadCount: Int? = null,
        state: Int? = null
    ) {
        // Always refreshes and never touches unReplyCount.
        setChannel(type,time,content,unReadCount,state,null,true)
    }

    fun updateQaChannel(
        time: Long? = null,
        unReadCount: Int? = null,
        state: Int? = null,
        unReplyCount: Int? = null
    ) {
        setChannel(IMChannel.TYPE_QUESTION,time,null,unReadCount,state,unReplyCount,true)
    }

    fun updateUnRead(type: Int, unreadCount: Int = 0) {
        val channel = getChannel(type)
        // The comparison uses the raw value, so passing -1 with a stored 0 still saves 0 and posts
        // the event.
        if(channel.getUnReadCount() != unreadCount){
            channel.setUnReadCount(Math.max(0,unreadCount))
            save(channel)
            EventBusHelper.post(EventMessage<Any>(1000000003))
        }

    }

    /**
     * Matches both the current uid and the type; a fresh object is returned unsaved when no row
     * exists.
     */
    fun getChannel(type: Int): IMChannel {
        return getDao().queryBuilder()?.where(IMChannelDao.Properties.Uid.eq(BaseApplication.app.uid))
            ?.where(IMChannelDao.Properties.Type.eq(type))?.unique() ?: IMChannel().apply {
            setType(type)
            setUid(BaseApplication.app.uid)
        }
    }


    fun getChannelList(): MutableList<IMChannel> {
        val dao = getDao()
        val sortData = dao.queryBuilder().where(IMChannelDao.Properties.Uid.eq(BaseApplication.app.uid))
            .where(IMChannelDao.Properties.TopTime.notEq(0)).orderDesc(IMChannelDao.Properties.TopTime)
            .list()
        val data = dao.queryBuilder().where(IMChannelDao.Properties.Uid.eq(BaseApplication.app.uid))
            .where(IMChannelDao.Properties.TopTime.eq(0)).orderDesc(IMChannelDao.Properties.Time)
            .list()
        // Pinned channels, newest pin first, precede unpinned ones ordered by latest time.
        sortData.addAll(data)
        return sortData
    }

    fun getDao() = DBManager.mDaoSession.getIMChannelDao()

    fun getUnreadData(): Pair<Int, Boolean> {
        var count = 0
        var isAt = false
        val data = getDao().queryBuilder().where(IMChannelDao.Properties.Uid.eq(BaseApplication.app.uid)).list()
        data.forEach {
            if (it.getUnReadCount() > 0) {
                when (it.getType()) {
                    // These types add no count and only raise the flag, so counts of 2 on another
                    // type and 5 on a group give (2, true).
                    IMChannel.TYPE_QUESTION, IMChannel.TYPE_GROUP, IMChannel.TYPE_HELP -> {
                        isAt = true
                    }
                    else -> {
                        count += it.getUnReadCount()
                    }
                }
            }
        }
        return Pair(count, isAt)
    }

    fun save(chat: IMChannel) {
        getDao().insertOrReplace(chat)
    }

    fun setRead(chat: IMChannel) {
        chat.setUnReadCount(0)
        save(chat)
        EventBusHelper.post(EventMessage<Any>(1000000012))
    }

    fun setTop(it: IMChannel) {
        // Toggles pinning: a topTime of 0 or less becomes now, and anything else becomes 0, which
        // getChannelList treats as unpinned.
        it.setTopTime(if (it.getTopTime() <= 0) System.currentTimeMillis() else 0)
        save(it)
    }
}
