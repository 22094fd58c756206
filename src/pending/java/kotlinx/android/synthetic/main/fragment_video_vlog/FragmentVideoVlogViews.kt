package kotlinx.android.synthetic.main.fragment_video_vlog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixveno.light.R
import com.ixveno.light.vlog.view.DrawRect
import com.meicam.sdk.NvsLiveWindow
import java.util.Optional

// Views of fragment_video_vlog looked up by id, in place of the Kotlin Android Extensions plugin.
// As with the plugin, each reads null while the fragment has no view.
val Fragment.drawRect get() = Optional.ofNullable<DrawRect>(view?.findViewById(R.id.drawRect)).orElse(null)
val Fragment.iv_play get() = Optional.ofNullable<ImageView>(view?.findViewById(R.id.iv_play)).orElse(null)
val Fragment.liveWindow get() = Optional.ofNullable<NvsLiveWindow>(view?.findViewById(R.id.liveWindow)).orElse(null)
val Fragment.tv_time_current get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_time_current)).orElse(null)
val Fragment.tv_time_divide get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_time_divide)).orElse(null)
val Fragment.tv_time_total get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_time_total)).orElse(null)
