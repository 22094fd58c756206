/*
 * Bottom sheet that reminds the user a course is starting. setCourseData stores the course, and
 * show writes it into the text views, so the course must be set before show for it to appear. The
 * start button hands the click to CourseStreamClickListener with this dialog and then dismisses;
 * cancel only dismisses. startPayLive passes this dialog and the course details to
 * LiveOpenCallback.
 */
package com.ixveno.light.widget.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixveno.light.R
import com.ixveno.light.api.PayLiveRequest
import com.ixveno.light.bean.live.LiveCourseBO
import kotlinx.android.synthetic.main.dialog_live_course_start.*

/**
 * 描述: 课程开始提醒弹窗
 */
class LiveCourseStartDialog(context: Context) : BottomSheetDialog(context) {

    var mLiveCourseBO: LiveCourseBO? = null

    init {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.dialog_live_course_start, null)
        setContentView(view)
        window?.setDimAmount(0.3f)

        tv_cancel_course_dialog.setOnClickListener {
            dismiss()
        }

        tv_start_course_dialog.setOnClickListener {
            CourseStreamClickListener(this).onClick(it)
            dismiss()
        }

        // This runs after setContentView, which places the view inside the sheet's container, so
        // the parent exists and the rounded white background goes on that container.
        val parent = view.parent as ViewGroup
        parent.setBackgroundResource(R.drawable.rectangle_8dp_top_bg_white)
    }

    fun startPayLive(chatRoomId:String,courseId:Long, title:String,startTime:Long) {
        val payLiveRequest = PayLiveRequest.obtain()
        payLiveRequest.startRtcLive(courseId, LiveOpenCallback(this,courseId, title,chatRoomId,startTime))
    }

    override fun show() {
        setData()
        super.show()
    }

    private fun setData() {
        mLiveCourseBO?.let {
            tv_num_course_dialog.text = "第${it.course_number}期"
            tv_title_course_dialog.text = it.title
            tv_time_course_dialog.text = "预定直播时间:   ${it.start_time}"
            tv_duration_course_dialog.text = "预定直播时长:   ${it.total_unit}课时"
        }
    }

    // Returns this so calls can chain, as in setCourseData(bo).show().
    fun setCourseData(liveCourseBO: LiveCourseBO):LiveCourseStartDialog{
        mLiveCourseBO = liveCourseBO
        return this
    }


}
