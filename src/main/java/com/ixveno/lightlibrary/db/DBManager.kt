/*
 * Opens one greenDAO session on light.db, through BaseApplication.app, the first time mDaoSession
 * is read, and hands its user, video and draft DAOs to callers so they all share that session.
 */
package com.ixveno.lightlibrary.db

import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.db.dao.DaoMaster
import com.ixveno.lightlibrary.db.dao.DraftBeanDao
import com.ixveno.lightlibrary.db.dao.UserDao
import com.ixveno.lightlibrary.db.dao.VideoDKInfoDao

object DBManager { // DB manager
    // OpenHelper, unlike DevOpenHelper, keeps the stored tables when the schema version rises
    val mDaoSession by lazy { DaoMaster(object : DaoMaster.OpenHelper(BaseApplication.app, "light.db") {}.writableDb).newSession() }

    @JvmStatic
    fun getUserDao(): UserDao {
        return mDaoSession.userDao
    }

    @JvmStatic
    fun getVideoDkDao(): VideoDKInfoDao {
        return mDaoSession.videoDKInfoDao
    }

    fun getDraftDao(): DraftBeanDao {
        return mDaoSession.draftBeanDao
    }
}
