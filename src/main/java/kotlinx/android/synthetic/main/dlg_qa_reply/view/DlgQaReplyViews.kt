package kotlinx.android.synthetic.main.dlg_qa_reply.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixveno.light.R

// Views of dlg_qa_reply looked up by id inside a View, in place of the Kotlin Android Extensions plugin.
val View.tv_qa: TextView get() = findViewById(R.id.tv_qa)
val View.iv_type: ImageView get() = findViewById(R.id.iv_type)
val View.iv_hint: ImageView get() = findViewById(R.id.iv_hint)
val View.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
