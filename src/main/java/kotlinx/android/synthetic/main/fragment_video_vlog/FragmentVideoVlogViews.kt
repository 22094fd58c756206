package kotlinx.android.synthetic.main.fragment_video_vlog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixveno.light.R
import kotlinx.android.synthetic.main.FragmentViews
import com.ixveno.light.vlog.view.DrawRect
import com.meicam.sdk.NvsLiveWindow

// Views of fragment_video_vlog looked up by id, in place of the Kotlin Android Extensions plugin.
// As with the plugin, each reads null while the fragment has no view.
val Fragment.drawRect get() = FragmentViews.find<DrawRect>(this, R.id.drawRect)
val Fragment.iv_play get() = FragmentViews.find<ImageView>(this, R.id.iv_play)
val Fragment.liveWindow get() = FragmentViews.find<NvsLiveWindow>(this, R.id.liveWindow)
val Fragment.tv_time_current get() = FragmentViews.find<TextView>(this, R.id.tv_time_current)
val Fragment.tv_time_divide get() = FragmentViews.find<TextView>(this, R.id.tv_time_divide)
val Fragment.tv_time_total get() = FragmentViews.find<TextView>(this, R.id.tv_time_total)
