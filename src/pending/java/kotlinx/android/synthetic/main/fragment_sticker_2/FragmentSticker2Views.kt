package kotlinx.android.synthetic.main.fragment_sticker_2

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixveno.light.R
import com.ixveno.light.vlog.view.stickerview.MyHorizontalScrollView
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import java.util.Optional

// Views of fragment_sticker_2 looked up by id, in place of the Kotlin Android Extensions plugin.
// As with the plugin, each reads null while the fragment has no view.
val Fragment.multiThumbnailSequenceView get() = Optional.ofNullable<NvsMultiThumbnailSequenceView>(view?.findViewById(R.id.multiThumbnailSequenceView)).orElse(null)
val Fragment.myHorizontalScrollView get() = Optional.ofNullable<MyHorizontalScrollView>(view?.findViewById(R.id.myHorizontalScrollView)).orElse(null)
val Fragment.tv_caption get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_caption)).orElse(null)
val Fragment.tv_sticker get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_sticker)).orElse(null)
val Fragment.tv_text get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_text)).orElse(null)
val Fragment.tv_title get() = Optional.ofNullable<TextView>(view?.findViewById(R.id.tv_title)).orElse(null)
