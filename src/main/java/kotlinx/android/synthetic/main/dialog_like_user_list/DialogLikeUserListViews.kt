package kotlinx.android.synthetic.main.dialog_like_user_list

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R

// Views of dialog_like_user_list looked up by id, in place of the Kotlin Android Extensions plugin.
val Dialog.rv_user_list_like: RecyclerView get() = findViewById(R.id.rv_user_list_like)
