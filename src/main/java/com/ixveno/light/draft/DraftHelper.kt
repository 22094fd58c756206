/*
 * Stores and loads video drafts in a local database table through a DAO fetched from DBManager on
 * each access. saveData turns the editor's TimelineData into one DraftBean row, storing its list
 * data as JSON text. It writes the row id back into the TimelineData, so later saves replace that
 * row rather than adding new ones. Other methods read drafts newest first, look one up by id, copy
 * one, or delete one.
 */
package com.ixveno.light.draft

import android.util.Log
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.lightlibrary.db.DBManager
import com.ixveno.lightlibrary.db.dao.DraftBeanDao
import com.ixveno.lightlibrary.db.entity.DraftBean
import com.ixveno.lightlibrary.util.JsonUtils

/**
 * 草稿操作类
 */
object DraftHelper {
    val TAG = "DraftHelper"
    /**
     * Asked from DBManager on every read, so each call below works on whatever DAO the manager
     * returns at that moment.
     */
    val dao: DraftBeanDao
        get() = DBManager.getDraftDao()
    /**
     * Sorted by Date from newest to oldest, so a draft saved again with its old date kept stays in
     * its place.
     */
    val list: List<DraftBean>
        get() = dao.queryBuilder().orderDesc(DraftBeanDao.Properties.Date).list()

    @JvmStatic
    fun findDraftById(id: Long): DraftBean? {
        // unique() gives null when no row has this id, so callers must handle a missing draft.
        return dao?.queryBuilder()?.where(DraftBeanDao.Properties.Id.eq(id))?.unique()
    }

    fun copy(draftBean: DraftBean) {
        // The copy gets no id, and its date is set to now, so it sorts first in list. Only the
        // fields set below are carried over from the source.
        val copyBean = DraftBean()
        copyBean.date = System.currentTimeMillis()
        copyBean.duration = draftBean.duration
        copyBean.clipCount = draftBean.clipCount
        copyBean.imagePath = draftBean.imagePath
        copyBean.videoBorder = draftBean.videoBorder
        copyBean.clipInfoList = draftBean.clipInfoList
        copyBean.captionList = draftBean.captionList
        copyBean.compoundCaptionList = draftBean.compoundCaptionList
        copyBean.stickerList = draftBean.stickerList
        copyBean.musicList = draftBean.musicList
        copyBean.recordAudioList = draftBean.recordAudioList
        dao.insertOrReplace(copyBean)
    }

    fun saveData(data: TimelineData, duration: Long, isNewDraft: Boolean = true) {
        // Does nothing when there are no clips or the timeline is not marked saved;
        // clipInfoData[0] below depends on the first check.
        if (data.clipInfoData.isEmpty() || !data.isSaved) return
        // An id of -1 means the timeline has never been stored.
        val oldData = if (data.id != -1L) findDraftById(data.id) else null
        val draftBean = DraftBean()
        draftBean.date =
            if ((oldData != null) && !isNewDraft) oldData.date else System.currentTimeMillis()
        draftBean.duration = duration
        draftBean.clipCount = data.clipInfoData.size
        draftBean.imagePath = data.clipInfoData[0].filePath
        draftBean.content = data.content
        draftBean.topicBO = JsonUtils.toStr(data.topicBO)
        draftBean.coverStartTime = data.coverStartTime
        draftBean.coverEndTime = data.coverEndTime
        draftBean.isSaveToGallery = data.isSaveToGallery
        draftBean.imagePath = data.coverPath
        draftBean.topicChangeable = data.isTopicChangeable
        draftBean.clipInfoList = JsonUtils.toStr(data.clipInfoData)
        draftBean.captionList = JsonUtils.toStr(data.captionData)
        draftBean.videoBorder = JsonUtils.toStr(data.videoClipFxData)
        Log.d(TAG, draftBean.captionList)
        draftBean.compoundCaptionList = JsonUtils.toStr(data.compoundCaptionArray)
        Log.d(TAG, draftBean.compoundCaptionList)
        draftBean.stickerList = JsonUtils.toStr(data.stickerData)
        draftBean.musicList = JsonUtils.toStr(data.musicData)
        draftBean.recordAudioList = JsonUtils.toStr(data.recordAudioData)
        draftBean.makeRatio = data.makeRatio
        // Setting the known id makes insertOrReplace overwrite that row. For example, a first save
        // with id -1 inserts a row, say 7, and a later save replaces row 7.
        if (data.id != -1L) draftBean.id = data.id
        val id = dao.insertOrReplace(draftBean)
        // Writing the new row id back is what ties the next save to the same row.
        data.id = id
    }

    fun delete(draftBean: DraftBean) {
        dao.delete(draftBean)
    }

    fun last(): DraftBean? {
        // Picks the row with the highest id, which need not be the one with the newest date.
        return dao.queryBuilder().orderDesc(DraftBeanDao.Properties.Id).limit(1).unique()
    }

    @JvmStatic
    fun delete(id: Long) {
        dao.deleteByKey(id)
    }


    @JvmStatic
    fun saveData(draftBean: DraftBean): Long {
        // Returns the row id from insertOrReplace; it writes the bean as given, with no checks.
        return dao.insertOrReplace(draftBean)
    }
}
