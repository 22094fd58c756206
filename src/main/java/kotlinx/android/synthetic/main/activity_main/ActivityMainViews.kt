package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.R

/**
 * R.id.rootView is one app-wide id, but activity_post_vlog's getter casts it to ConstraintLayout;
 * importing that one here would throw ClassCastException.
 */
val Activity.rootView: LinearLayout get() = findViewById(R.id.rootView)
val Activity.cl_todo: ConstraintLayout get() = findViewById(R.id.cl_todo)
val Activity.cl_learning_hall: ConstraintLayout get() = findViewById(R.id.cl_learning_hall)
val Activity.cl_workbench: ConstraintLayout get() = findViewById(R.id.cl_workbench)
val Activity.cl_mine: ConstraintLayout get() = findViewById(R.id.cl_mine)
val Activity.iv_todo: ImageView get() = findViewById(R.id.iv_todo)
val Activity.iv_learning_hall: ImageView get() = findViewById(R.id.iv_learning_hall)
val Activity.iv_workbench: ImageView get() = findViewById(R.id.iv_workbench)
val Activity.iv_mine: ImageView get() = findViewById(R.id.iv_mine)
val Activity.tv_todo: TextView get() = findViewById(R.id.tv_todo)
val Activity.tv_learning_hall: TextView get() = findViewById(R.id.tv_learning_hall)
val Activity.tv_workbench: TextView get() = findViewById(R.id.tv_workbench)
val Activity.tv_mine: TextView get() = findViewById(R.id.tv_mine)
val Activity.tv_todo_unread: TextView get() = findViewById(R.id.tv_todo_unread)
