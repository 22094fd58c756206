package kotlinx.android.synthetic.main.fragment_sticker_2

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixveno.light.R
import kotlinx.android.synthetic.main.FragmentViews
import com.ixveno.light.vlog.view.stickerview.MyHorizontalScrollView
import com.meicam.sdk.NvsMultiThumbnailSequenceView

// Views of fragment_sticker_2 looked up by id, in place of the Kotlin Android Extensions plugin.
// As with the plugin, each reads null while the fragment has no view.
val Fragment.multiThumbnailSequenceView get() = FragmentViews.find<NvsMultiThumbnailSequenceView>(this, R.id.multiThumbnailSequenceView)
val Fragment.myHorizontalScrollView get() = FragmentViews.find<MyHorizontalScrollView>(this, R.id.myHorizontalScrollView)
val Fragment.tv_caption get() = FragmentViews.find<TextView>(this, R.id.tv_caption)
val Fragment.tv_sticker get() = FragmentViews.find<TextView>(this, R.id.tv_sticker)
val Fragment.tv_text get() = FragmentViews.find<TextView>(this, R.id.tv_text)
val Fragment.tv_title get() = FragmentViews.find<TextView>(this, R.id.tv_title)
