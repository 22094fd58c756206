/*
 * Extension properties that find each view of the study room detail screen in an Activity by id.
 * Nothing is cached, so each read repeats the search. A read throws when the screen has no view
 * with that id, because findViewById's null is returned as a non-null type.
 */
package kotlinx.android.synthetic.main.study_room_detail_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout

// Views of study_room_detail_activity looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.cl_root: ConstraintLayout get() = findViewById(R.id.cl_root)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_share: ImageView get() = findViewById(R.id.iv_share)
val Activity.rv_study_room_detail: RecyclerView get() = findViewById(R.id.rv_study_room_detail)
val Activity.srf_study_room_detail: AutoSwipeRefreshLayout get() = findViewById(R.id.srf_study_room_detail)
val Activity.tv_room_title: TextView get() = findViewById(R.id.tv_room_title)
