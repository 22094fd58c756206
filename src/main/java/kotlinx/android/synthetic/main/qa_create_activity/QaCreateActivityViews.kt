/*
 * Extension properties that find each view of the question-creation screen in an Activity by id,
 * searching again on every read. Reading one before the content view is set, or on a screen
 * without that id, throws, because the null result is returned as a non-null type.
 */
package kotlinx.android.synthetic.main.qa_create_activity

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.widget.ImageSelector
import com.ixveno.lightlibrary.widget.TopToolbar

// Views of qa_create_activity looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.toolbar: TopToolbar get() = findViewById(R.id.toolbar)
val Activity.image_selector: ImageSelector get() = findViewById(R.id.image_selector)
val Activity.et_qa_title: EditText get() = findViewById(R.id.et_qa_title)
val Activity.tv_end_time: TextView get() = findViewById(R.id.tv_end_time)
val Activity.tv_label: TextView get() = findViewById(R.id.tv_label)
val Activity.tv_protocol: TextView get() = findViewById(R.id.tv_protocol)
val Activity.tv_qa_create: TextView get() = findViewById(R.id.tv_qa_create)
