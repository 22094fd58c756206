package kotlinx.android.synthetic.main.picture_edit_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.NoScrollViewPager

// Views of picture_edit_activity (with its included picture_edit_toolbar) looked up by id, in
// place of the Kotlin Android Extensions plugin.
val Activity.btn_next: ImageView get() = findViewById(R.id.btn_next)
val Activity.iv_delete: ImageView get() = findViewById(R.id.iv_delete)
val Activity.iv_title: ImageView get() = findViewById(R.id.iv_title)
val Activity.rootView: ConstraintLayout get() = findViewById(R.id.rootView)
val Activity.rv_bottom: RecyclerView get() = findViewById(R.id.rv_bottom)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.vp_gallery: NoScrollViewPager get() = findViewById(R.id.vp_gallery)
