/*
 * Every getter reruns findViewById on the receiving Activity; reading before setContentView, or on
 * an Activity without these ids, throws.
 */
package kotlinx.android.synthetic.main.activity_intercom_record

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.ixveno.light.R
import com.ixveno.light.treehole.widget.CircleProgressBar
import com.meicam.sdk.NvsLiveWindow

// Views of activity_intercom_record looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.group_record: Group get() = findViewById(R.id.group_record)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_direction: ImageView get() = findViewById(R.id.iv_direction)
/**
 * Same id and type as liveWindow in activity_post_vlog and live_create_activity, so any of those
 * imports gives the same view.
 */
val Activity.liveWindow: NvsLiveWindow get() = findViewById(R.id.liveWindow)
val Activity.record_btn: CircleProgressBar get() = findViewById(R.id.record_btn)
val Activity.tv_ratio: TextView get() = findViewById(R.id.tv_ratio)
