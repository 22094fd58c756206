/*
 * Getters look each view up again on every read; an absent id or a view of another class throws.
 */
package kotlinx.android.synthetic.main.activity_get_cash

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.TopToolbar

// Views of activity_get_cash looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.cb_agree: CheckBox get() = findViewById(R.id.cb_agree)
val Activity.iv_go: ImageView get() = findViewById(R.id.iv_go)
val Activity.iv_go2: ImageView get() = findViewById(R.id.iv_go2)
val Activity.tv_agreement: TextView get() = findViewById(R.id.tv_agreement)
val Activity.tv_all: TextView get() = findViewById(R.id.tv_all)
val Activity.tv_choose: TextView get() = findViewById(R.id.tv_choose)
val Activity.tv_get_cash: TextView get() = findViewById(R.id.tv_get_cash)
/**
 * Cast to EditText, so the view under this id must be an EditText or a subclass.
 */
val Activity.tv_money: EditText get() = findViewById(R.id.tv_money)
val Activity.tv_no_way: TextView get() = findViewById(R.id.tv_no_way)
val Activity.tv_reason: TextView get() = findViewById(R.id.tv_reason)
/**
 * R.id values are app-wide, so toolbar getters with this type in other packages return the same
 * view.
 */
val Activity.toolbar: TopToolbar get() = findViewById(R.id.toolbar)
