package kotlinx.android.synthetic.main.dlg_qa_reply

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R

// Views of dlg_qa_reply looked up by id in a Dialog, in place of the Kotlin Android Extensions plugin.
val Dialog.et_reply: EditText get() = findViewById(R.id.et_reply)
val Dialog.rv_answer: RecyclerView get() = findViewById(R.id.rv_answer)
val Dialog.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
