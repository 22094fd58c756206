/*
 * Response wrapper that adds one CourseDetailBO in data to BaseBean.
 */
package com.ixveno.light.live.bean

import com.ixveno.lightlibrary.bean.BaseBean

data class CourseDetailBean(
    var data: CourseDetailBO
) : BaseBean()
