/*
 * Extension getters for the toolbar and two text fields of activity_protect_suggest, each found by
 * id on every read; missing ids throw.
 */
package kotlinx.android.synthetic.main.activity_protect_suggest

import android.app.Activity
import android.widget.EditText
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.TopToolbar

val Activity.top_view: TopToolbar get() = findViewById(R.id.top_view)
val Activity.et_content: EditText get() = findViewById(R.id.et_content)
val Activity.et_contact: EditText get() = findViewById(R.id.et_contact)
