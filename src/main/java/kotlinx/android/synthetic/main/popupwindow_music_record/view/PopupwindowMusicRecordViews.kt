/*
 * Extension properties that find each view of the music-record popup under the receiving view by
 * id. Nothing is cached: every read searches the tree again, and a read throws when no view has
 * that id, because findViewById's nullable result is returned as a non-null type.
 */
package kotlinx.android.synthetic.main.popupwindow_music_record.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.VoiceLineView

// Views of popupwindow_music_record looked up by id, in place of the Kotlin Android Extensions plugin.
val View.group_record: Group get() = findViewById(R.id.group_record)
val View.iv_cancel: ImageView get() = findViewById(R.id.iv_cancel)
val View.iv_confirm: ImageView get() = findViewById(R.id.iv_confirm)
val View.tv_current_time: TextView get() = findViewById(R.id.tv_current_time)
val View.tv_hint: TextView get() = findViewById(R.id.tv_hint)
val View.tv_prepare_time: TextView get() = findViewById(R.id.tv_prepare_time)
val View.voiceView: VoiceLineView get() = findViewById(R.id.voiceView)
