/*
 * When invoked, builds caption text from the learning entry at a fixed adapter position. It writes
 * one checked line per sub-entry, made of its formatted start time and task description, and adds
 * the text as a default caption with isLearnDevice set.
 */
package com.ixveno.light.vlog.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.data.LearningMaterialBean
import com.ixveno.lightlibrary.util.DateTimeUtils

internal class LearningCaptionLambda(private val adapter: BaseQuickAdapter<*, *>, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        val learningInfo = adapter.data[position] as LearningMaterialBean.LearningInfo
        val labelSb = StringBuffer("")
        // An empty list adds nothing, so an empty caption is added. The last-entry test uses
        // equality, so an earlier entry equal to the last also loses its line break.
        for (learningInfoX in learningInfo.list) {
            // The last entry gets no trailing line break
            if (learningInfo.list.last() == learningInfoX) {
                // Date and description are joined with no separator between them.
                labelSb.append("☑ " + DateTimeUtils.getDateFormat(learningInfoX.startTime) + learningInfoX.taskDesc)
            } else {
                labelSb.append("☑ " + DateTimeUtils.getDateFormat(learningInfoX.startTime) + learningInfoX.taskDesc + "\n")
            }
        }
        TimelineStickerUtil.addDefaultCaption(labelSb.toString(), -1, isLearnDevice = true)
    }
}
