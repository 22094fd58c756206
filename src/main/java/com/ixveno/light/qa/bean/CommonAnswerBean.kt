package com.ixveno.light.qa.bean

import com.ixveno.lightlibrary.bean.BaseBean

/**
 * The user's saved answers.
 */
class CommonAnswerBean(var list: MutableList<CommonAnswerBO> = mutableListOf()) : BaseBean()
