/*
 * One media item. The isFinish and nextMedia fields are mutable, and nextMedia links items into a
 * singly linked chain that getLast walks.
 */
package com.ixveno.light.download

data class MediaBean(
    val userID: Int,
    val avatar: String,
    val channelNo: String,
    val channelName: String,
    val relateType: Int,
    val relateUrl: String,
    val width: Int,
    val height: Int,
    val durationTime: Int,
    val mode: Int,
    val msg: String,

    var isFinish: Boolean = false,
    var nextMedia: MediaBean? = null
)
