package kotlinx.android.synthetic.main.dialog_live_course_start

import android.app.Dialog
import android.widget.TextView
import com.ixveno.light.R

// Views of dialog_live_course_start looked up by id, in place of the Kotlin Android Extensions plugin.
val Dialog.tv_cancel_course_dialog: TextView get() = findViewById(R.id.tv_cancel_course_dialog)
val Dialog.tv_duration_course_dialog: TextView get() = findViewById(R.id.tv_duration_course_dialog)
val Dialog.tv_num_course_dialog: TextView get() = findViewById(R.id.tv_num_course_dialog)
val Dialog.tv_start_course_dialog: TextView get() = findViewById(R.id.tv_start_course_dialog)
val Dialog.tv_time_course_dialog: TextView get() = findViewById(R.id.tv_time_course_dialog)
val Dialog.tv_title_course_dialog: TextView get() = findViewById(R.id.tv_title_course_dialog)
