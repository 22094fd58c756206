package kotlinx.android.synthetic.main.fragment_clip

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import kotlinx.android.synthetic.main.FragmentViews
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView

// Views of fragment_clip looked up by id, in place of the Kotlin Android Extensions plugin.
// As with the plugin, each reads null while the fragment has no view.
val Fragment.multiThumbnailSequenceView get() = FragmentViews.find<NvsMultiClipThumbnailHorizontalScrollView>(this, R.id.multiThumbnailSequenceView)
val Fragment.rv_action get() = FragmentViews.find<RecyclerView>(this, R.id.rv_action)
