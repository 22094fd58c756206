/*
 * Each getter runs findViewById on the receiving Activity at every read and casts the result to
 * its declared type, throwing if the id is absent or the class differs. Several names are shared
 * with other screens' packages, and the import chooses which getter applies.
 */
package kotlinx.android.synthetic.main.activity_post_vlog

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.R
import com.meicam.sdk.NvsLiveWindow

// Views of activity_post_vlog looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.cb_save: CheckBox get() = findViewById(R.id.cb_save)
val Activity.clPromotion: ConstraintLayout get() = findViewById(R.id.clPromotion)
/**
 * Same id and type as et_content in activity_protect_suggest, so either import yields the same
 * view.
 */
val Activity.et_content: EditText get() = findViewById(R.id.et_content)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_cover: ImageView get() = findViewById(R.id.iv_cover)
val Activity.iv_promotion: ImageView get() = findViewById(R.id.iv_promotion)
val Activity.iv_start: ImageView get() = findViewById(R.id.iv_start)
val Activity.iv_top_cover: ImageView get() = findViewById(R.id.iv_top_cover)
val Activity.liveWindow: NvsLiveWindow get() = findViewById(R.id.liveWindow)
/**
 * Cast to ConstraintLayout here but to LinearLayout in activity_main, so only the matching import
 * works for this layout.
 */
val Activity.rootView: ConstraintLayout get() = findViewById(R.id.rootView)
val Activity.tv_post_request: TextView get() = findViewById(R.id.tv_post_request)
val Activity.tv_post_vlog: TextView get() = findViewById(R.id.tv_post_vlog)
val Activity.tv_promotion_title: TextView get() = findViewById(R.id.tv_promotion_title)
val Activity.tv_skill_post: TextView get() = findViewById(R.id.tv_skill_post)
val Activity.tv_title_tips: TextView get() = findViewById(R.id.tv_title_tips)
val Activity.tv_topic: TextView get() = findViewById(R.id.tv_topic)
