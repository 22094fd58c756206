package kotlinx.android.synthetic.main.activity_effort_one_day

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R

// Views of activity_effort_one_day looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.iv_close: ImageView get() = findViewById(R.id.iv_close)
val Activity.iv_finish: ImageView get() = findViewById(R.id.iv_finish)
val Activity.rv_data: RecyclerView get() = findViewById(R.id.rv_data)
