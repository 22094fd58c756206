/*
 * Hands a card's video URL to VideoPreloader with the adapter's context; a card with no video does
 * nothing.
 */
package com.ixveno.light.adapter

import com.ixveno.light.im.VideoPreloader
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO

class BigSvlogVideoPreloadCoroutine(private val adapter: StudyAndLifeAdapter, private val cardData: StudyAndLifeBO.CardData) {

    fun preloadVideo() {
        cardData.video?.let { video ->
            VideoPreloader.preload(adapter.context, video.url)
        }
    }
}
