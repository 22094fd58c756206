/*
 * Helpers for MediaBean. One builds a bean from a message's remote extension map; the other finds
 * the tail of a nextMedia chain.
 */
@file:JvmName("MediaBeanUtils")

package com.ixveno.light.download

/**
 * Duration given to every item whose relateType is not 3.
 */
const val DEFAULT_RENDER_DURATION = 6000

/**
 * Recurses along nextMedia until it reaches a bean whose nextMedia is null. For A→B→C it returns
 * C, and for a lone bean it returns the bean itself.
 */
fun getLast(mediaBean: MediaBean): MediaBean {
    return if (mediaBean.nextMedia != null) {
        getLast(mediaBean.nextMedia!!)
    } else {
        mediaBean
    }
}

/**
 * Every key read here must be present with exactly the cast type, or the cast throws; durationTime
 * is the only key that may be absent, and only when relateType is not 3.
 */
fun getMediaBeanByIm(remoteExtension: Map<String, Any>): MediaBean {

    val userID = remoteExtension["userID"] as Int
    val avatar = remoteExtension["avatar"] as String
    val channelNo = remoteExtension["channelNo"] as String
    val channelName = remoteExtension["channelName"] as String
    val relateType = remoteExtension["relateType"] as Int
    val relateUrl = remoteExtension["relateUrl"] as String
    val width = remoteExtension["width"] as Int
    val height = remoteExtension["height"] as Int
    // only relate type 3 carries its own duration
    val durationTime = if (relateType == 3) {
        remoteExtension["durationTime"] as Int
    } else {
        // For example, relateType 1 yields 6000 even if the map holds its own durationTime.
        DEFAULT_RENDER_DURATION
    }
    val mode = remoteExtension["mode"] as Int
    val msg = remoteExtension["msg"] as String

    return MediaBean(
        userID,
        avatar,
        channelNo,
        channelName,
        relateType,
        relateUrl,
        width,
        height,
        durationTime,
        mode,
        msg
    )
}
