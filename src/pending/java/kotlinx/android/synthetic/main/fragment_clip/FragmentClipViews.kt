package kotlinx.android.synthetic.main.fragment_clip

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.vlog.view.timeline.NvsMultiClipThumbnailHorizontalScrollView
import java.util.Optional

// Views of fragment_clip looked up by id, in place of the Kotlin Android Extensions plugin.
// As with the plugin, each reads null while the fragment has no view.
val Fragment.multiThumbnailSequenceView get() = Optional.ofNullable<NvsMultiClipThumbnailHorizontalScrollView>(view?.findViewById(R.id.multiThumbnailSequenceView)).orElse(null)
val Fragment.rv_action get() = Optional.ofNullable<RecyclerView>(view?.findViewById(R.id.rv_action)).orElse(null)
