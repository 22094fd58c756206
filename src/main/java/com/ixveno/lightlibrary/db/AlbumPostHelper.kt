/*
 * Keeps one draft row per album id, and each save updates the existing row or creates a new one.
 */
package com.ixveno.lightlibrary.db

import com.ixveno.lightlibrary.db.dao.AlbumPostDataDao
import com.ixveno.lightlibrary.db.entity.AlbumPostData

object AlbumPostHelper {

    fun saveData(
        albumId: Int,
        title: String,
        mediaData: String,
        fileBO: String,
        coverPath: String = ""
    ) {
        // Reusing the stored row keeps fields this overload does not set, such as content.
        val data = getData(albumId) ?: AlbumPostData().apply {
            setAlbumId(albumId)
        }
        data.setTitle(title)
        data.setMediaData(mediaData)
        data.setFileBO(fileBO)
        // coverPath defaults to "", which overwrites any previously saved cover when the argument
        // is omitted.
        data.setCoverPath(coverPath)
        getDao().insertOrReplace(data)
    }

    fun delete(albumId: Int) {
        // Does nothing when no row exists for the album.
        getData(albumId)?.run {
            getDao().delete(this)
        }
    }

    fun getDao() = DBManager.mDaoSession.getAlbumPostDataDao()

    fun getData(albumId: Int): AlbumPostData? {
        return getDao().queryBuilder()
            .where(AlbumPostDataDao.Properties.AlbumId.eq(albumId))
            ?.unique()
    }

    /**
     * Writes title and content only, leaving the media, file and cover fields as stored.
     */
    fun saveData(
        albumId: Int,
        title: String,
        content: String
    ) {
        val data = getData(albumId) ?: AlbumPostData().apply {
            setAlbumId(albumId)
        }
        data.setTitle(title)
        data.setContent(content)
        getDao().insertOrReplace(data)
    }
}
