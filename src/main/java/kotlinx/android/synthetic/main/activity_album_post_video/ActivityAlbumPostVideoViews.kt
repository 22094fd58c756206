/*
 * Each read searches the Activity's current view hierarchy again; an absent id throws at Kotlin's
 * non-null check, and a view of another class throws ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_album_post_video

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.ixveno.light.R

// Views of activity_album_post_video looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.et_album_title: EditText get() = findViewById(R.id.et_album_title)
/**
 * A ConstraintLayout Group: setting its visibility sets that of each view it references in the
 * layout at once.
 */
val Activity.group_info: Group get() = findViewById(R.id.group_info)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_delete: ImageView get() = findViewById(R.id.iv_delete)
val Activity.iv_video_cover: ImageView get() = findViewById(R.id.iv_video_cover)
val Activity.tv_cover: TextView get() = findViewById(R.id.tv_cover)
val Activity.tv_post: TextView get() = findViewById(R.id.tv_post)
val Activity.view_add: View get() = findViewById(R.id.view_add)
