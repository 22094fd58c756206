/*
 * Every read calls findViewById anew and casts to the declared type; absent ids throw.
 */
package kotlinx.android.synthetic.main.activity_template_edit

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView

// Views of activity_template_edit looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.iv_beauty: ImageView get() = findViewById(R.id.iv_beauty)
/**
 * Shares id and type with iv_close of activity_effort_one_day, so either import finds the same
 * view.
 */
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.iv_filter: ImageView get() = findViewById(R.id.iv_filter)
val Activity.iv_finish: ImageView get() = findViewById(R.id.iv_finish)
val Activity.iv_rotate: ImageView get() = findViewById(R.id.iv_rotate)
/**
 * Cast to the custom NvsClipThumbnailHorizontalScrollView, so the layout must use that class or a
 * subclass.
 */
val Activity.thumbnailSequenceView: NvsClipThumbnailHorizontalScrollView get() = findViewById(R.id.thumbnailSequenceView)
val Activity.tv_clip_duration: TextView get() = findViewById(R.id.tv_clip_duration)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
