/*
 * Each getter looks its view up on the Activity at every read; an absent id throws a
 * NullPointerException, a differing class a ClassCastException.
 */
package kotlinx.android.synthetic.main.live_create_activity

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.widget.ImageSelector
import com.ixveno.lightlibrary.widget.TopToolbar
import com.meicam.sdk.NvsLiveWindow

// Views of live_create_activity looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.et_title: EditText get() = findViewById(R.id.et_title)
val Activity.imageSelector: ImageSelector get() = findViewById(R.id.imageSelector)
val Activity.liveWindow: NvsLiveWindow get() = findViewById(R.id.liveWindow)
/**
 * Same id and type as toolbar in activity_get_cash and pay_live_create_activity, so any of those
 * imports finds this view.
 */
val Activity.toolbar: TopToolbar get() = findViewById(R.id.toolbar)
val Activity.tv_label: TextView get() = findViewById(R.id.tv_label)
val Activity.tv_notice: TextView get() = findViewById(R.id.tv_notice)
val Activity.tv_start_live: TextView get() = findViewById(R.id.tv_start_live)
