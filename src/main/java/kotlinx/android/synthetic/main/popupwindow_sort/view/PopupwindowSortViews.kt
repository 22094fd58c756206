package kotlinx.android.synthetic.main.popupwindow_sort.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R

// Views of popupwindow_sort looked up by id, in place of the Kotlin Android Extensions plugin.
val View.iv_cancel: ImageView get() = findViewById(R.id.iv_cancel)
val View.iv_confirm: ImageView get() = findViewById(R.id.iv_confirm)
val View.rv_sort: RecyclerView get() = findViewById(R.id.rv_sort)
