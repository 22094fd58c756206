package kotlinx.android.synthetic.main.dialog_like_user_list.view

import android.view.View
import android.widget.ImageView
import com.ixveno.light.R

// Views of dialog_like_user_list looked up by id, in place of the Kotlin Android Extensions plugin.
val View.iv_close_like: ImageView get() = findViewById(R.id.iv_close_like)
