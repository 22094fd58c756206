/*
 * Extension getters finding three customer-service views on any Activity by id at each read; an id
 * missing from the current content view throws.
 */
package kotlinx.android.synthetic.main.activity_customer_service

import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.TopToolbar

val Activity.top_view: TopToolbar get() = findViewById(R.id.top_view)
val Activity.ll_input_problem: LinearLayout get() = findViewById(R.id.ll_input_problem)
val Activity.list: RecyclerView get() = findViewById(R.id.list)
