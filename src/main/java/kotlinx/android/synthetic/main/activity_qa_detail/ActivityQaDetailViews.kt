package kotlinx.android.synthetic.main.activity_qa_detail

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R

// Views of activity_qa_detail looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.rv_qa: RecyclerView get() = findViewById(R.id.rv_qa)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_qa_num: TextView get() = findViewById(R.id.tv_qa_num)
val Activity.tv_end_time: TextView get() = findViewById(R.id.tv_end_time)
val Activity.tv_end_desc: TextView get() = findViewById(R.id.tv_end_desc)
