/*
 * Getters on any Activity that call findViewById again on each read and cast to the declared type;
 * several are custom widget classes, so the layout must use those classes or subclasses, or the
 * cast throws. Reading before setContentView throws at the non-null check.
 */
package kotlinx.android.synthetic.main.intercom_channel_activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.ixveno.light.R
import com.ixveno.light.treehole.widget.CoverImageView
import com.ixveno.light.treehole.widget.FMCircleView
import com.ixveno.light.treehole.widget.LoadingTextView
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout

// Views of intercom_channel_activity looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.cl_auto_search: ConstraintLayout get() = findViewById(R.id.cl_auto_search)
val Activity.cl_empty: ConstraintLayout get() = findViewById(R.id.cl_empty)
val Activity.cl_listen: ConstraintLayout get() = findViewById(R.id.cl_listen)
val Activity.fm_circle: FMCircleView get() = findViewById(R.id.fm_circle)
val Activity.iv_avatar: CoverImageView get() = findViewById(R.id.iv_avatar)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_cancel_request: ImageView get() = findViewById(R.id.iv_cancel_request)
val Activity.iv_request_type: ImageView get() = findViewById(R.id.iv_request_type)
/**
 * Typed as plain View, so any view class under this id passes.
 */
val Activity.loading_cover: View get() = findViewById(R.id.loading_cover)
/**
 * A ConstraintLayout Group: its visibility is applied to each view it references in the layout.
 */
val Activity.loading_group: Group get() = findViewById(R.id.loading_group)
val Activity.loading_text: LoadingTextView get() = findViewById(R.id.loading_text)
val Activity.srf_intercom_channel: AutoSwipeRefreshLayout get() = findViewById(R.id.srf_intercom_channel)
