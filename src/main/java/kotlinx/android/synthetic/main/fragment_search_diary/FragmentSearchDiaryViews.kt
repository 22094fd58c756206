package kotlinx.android.synthetic.main.fragment_search_diary

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R

// Views of fragment_search_diary looked up by id, in place of the Kotlin Android Extensions plugin.
val Fragment.recycler_view: RecyclerView get() = view!!.findViewById(R.id.recycler_view)
