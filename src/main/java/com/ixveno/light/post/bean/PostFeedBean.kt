/*
 * Data holder that wraps a single study diary feed item.
 */
package com.ixveno.light.post.bean

import com.ixveno.lightlibrary.bean.BaseBean
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO

data class PostFeedBean(
    var feed: StudyDiaryBO
) : BaseBean()
