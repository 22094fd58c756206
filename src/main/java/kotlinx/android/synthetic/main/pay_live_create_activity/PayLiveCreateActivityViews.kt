/*
 * Getters for pay_live_create_activity on any Activity: every read reruns findViewById and casts
 * to the declared type, throwing when the id is absent or the class differs. Names like
 * imageSelector, toolbar and tv_notice also appear in live_create_activity's package with the same
 * types, so either import gives the same view.
 */
package kotlinx.android.synthetic.main.pay_live_create_activity

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.ixveno.light.R
import com.ixveno.light.album.widget.BlankTextView
import com.ixveno.light.widget.ImageSelector
import com.ixveno.lightlibrary.widget.TopToolbar

// Views of pay_live_create_activity looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.bt_price: BlankTextView get() = findViewById(R.id.bt_price)
/**
 * The cl_ containers are cast to ConstraintLayout, so the layout must declare that class or a
 * subclass.
 */
val Activity.cl_pay_live_intro: ConstraintLayout get() = findViewById(R.id.cl_pay_live_intro)
val Activity.cl_pay_live_outline: ConstraintLayout get() = findViewById(R.id.cl_pay_live_outline)
val Activity.cl_pay_live_title: ConstraintLayout get() = findViewById(R.id.cl_pay_live_title)
/**
 * Each Group passes its visibility to the views it references, so hiding one hides that set at
 * once.
 */
val Activity.group_live_intro: Group get() = findViewById(R.id.group_live_intro)
val Activity.group_pay_live_outline_center: Group get() = findViewById(R.id.group_pay_live_outline_center)
val Activity.group_pay_live_outline_right: Group get() = findViewById(R.id.group_pay_live_outline_right)
val Activity.group_pay_live_title: Group get() = findViewById(R.id.group_pay_live_title)
val Activity.imageSelector: ImageSelector get() = findViewById(R.id.imageSelector)
val Activity.iv_pay_live_intro_left: ImageView get() = findViewById(R.id.iv_pay_live_intro_left)
val Activity.iv_pay_live_intro_right: ImageView get() = findViewById(R.id.iv_pay_live_intro_right)
val Activity.iv_pay_live_title_left: ImageView get() = findViewById(R.id.iv_pay_live_title_left)
val Activity.toolbar: TopToolbar get() = findViewById(R.id.toolbar)
val Activity.tv_create: TextView get() = findViewById(R.id.tv_create)
val Activity.tv_notice: TextView get() = findViewById(R.id.tv_notice)
val Activity.tv_pay_live_intro_center: TextView get() = findViewById(R.id.tv_pay_live_intro_center)
val Activity.tv_pay_live_intro_right: TextView get() = findViewById(R.id.tv_pay_live_intro_right)
val Activity.tv_pay_live_outline_right: TextView get() = findViewById(R.id.tv_pay_live_outline_right)
val Activity.tv_pay_live_title_center: TextView get() = findViewById(R.id.tv_pay_live_title_center)
val Activity.tv_pay_live_title_right: TextView get() = findViewById(R.id.tv_pay_live_title_right)
/**
 * Like every getter here, a fresh search of the view tree on each read, so repeated reads in a
 * loop repeat the work.
 */
val Activity.tv_protocol: TextView get() = findViewById(R.id.tv_protocol)
