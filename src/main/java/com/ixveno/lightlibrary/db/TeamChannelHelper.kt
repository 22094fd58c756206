/*
 * Reads and deletes team channel rows through TeamChannelDao, which the dao property fetches from
 * DBManager's session on every access rather than keeping. Deletion runs under a private lock and
 * then posts the team's id over EventBusHelper. The channel list is built from two queries for the
 * current app user, pinned rows ahead of the rest.
 */
package com.ixveno.lightlibrary.db;

import android.util.Log;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.dao.TeamChannelDao;
import com.ixveno.lightlibrary.db.entity.TeamChannel;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.concurrent.locks.ReentrantLock;

object TeamChannelHelper {

    private val lock = ReentrantLock()
    val dao: TeamChannelDao get() = DBManager.mDaoSession.teamChannelDao

    fun save(channel: TeamChannel) {
        dao.insertOrReplace(channel)
    }

    fun delete(uid: Int, teamID: String) {
        lock.lock()
        try {
            // Only rows matching all three conditions, Type 0 included, are removed, and entities
            // already held in the session's identity scope are not detached by this delete.
            val queryBuilder = dao.queryBuilder()
            queryBuilder.where(TeamChannelDao.Properties.Uid.eq(uid),
                TeamChannelDao.Properties.TeamId.eq(teamID),
                TeamChannelDao.Properties.Type.eq(0)).buildDelete()
                .executeDeleteWithoutDetachingEntities()
            // The event carries code 5011 and the teamID, and is posted only when the delete did
            // not throw.
            EventBusHelper.post(EventMessage<String>(5011, teamID))
        } catch (e: Exception) {
            Log.e("TeamChannelHelper", "delete failed", e)
        } finally {
            lock.unlock()
        }
    }


    val channelList: List<TeamChannel>
        get() {
            // Pinned channels first (latest pin first), then the rest by post time
            val list =
                dao.queryBuilder()
                    .where(TeamChannelDao.Properties.Uid.eq(BaseApplication.app.uid))
                    .where(TeamChannelDao.Properties.TopTime.notEq(0))
                    .orderDesc(TeamChannelDao.Properties.TopTime).list()

            // Rows with TopTime 0 count as unpinned; e.g. TopTime values 9, 5 and 0 give the 9
            // row, then the 5 row, then the unpinned rows newest PostTime first.
            list.addAll(
                dao.queryBuilder()
                    .where(TeamChannelDao.Properties.Uid.eq(BaseApplication.app.uid))
                    .where(TeamChannelDao.Properties.TopTime.eq(0))
                    .orderDesc(TeamChannelDao.Properties.PostTime)
                    .list()
            )
            return list
        }

}
