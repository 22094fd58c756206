/*
 * Getters here take a View receiver, so findViewById searches that view and its descendants rather
 * than an Activity; read them on the view inflated from header_room_detail, attached or not. Each
 * read searches again, and an absent id or a view of another class throws.
 */
package kotlinx.android.synthetic.main.header_room_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView

// Views of header_room_detail looked up by id inside a View, in place of the Kotlin Android Extensions plugin.
val View.cl_free_live: LinearLayout get() = findViewById(R.id.cl_free_live)
/**
 * The cl_ views are typed LinearLayout, so the layout must use LinearLayout or a subclass for
 * them.
 */
val View.cl_image_text_album: LinearLayout get() = findViewById(R.id.cl_image_text_album)
val View.cl_live_cost: LinearLayout get() = findViewById(R.id.cl_live_cost)
val View.cl_question: LinearLayout get() = findViewById(R.id.cl_question)
val View.cl_video_album: LinearLayout get() = findViewById(R.id.cl_video_album)
val View.cl_voice_album: LinearLayout get() = findViewById(R.id.cl_voice_album)
/**
 * Typed as plain View, so any view class under this id passes the cast.
 */
val View.iv_green_point: View get() = findViewById(R.id.iv_green_point)
val View.iv_live_gif: ImageView get() = findViewById(R.id.iv_live_gif)
/**
 * Cast to TextView, so an ImageView under this id would throw ClassCastException.
 */
val View.iv_quickly_enter: TextView get() = findViewById(R.id.iv_quickly_enter)
val View.iv_support_avatar: StatefulHeadView get() = findViewById(R.id.iv_support_avatar)
val View.iv_wave: ImageView get() = findViewById(R.id.iv_wave)
val View.riv_free_live_cover: ImageView get() = findViewById(R.id.riv_free_live_cover)
/**
 * Typed ImageView, so any ImageView subclass in the layout passes.
 */
val View.riv_support_avatar: ImageView get() = findViewById(R.id.riv_support_avatar)
val View.tv_free_seat_count: TextView get() = findViewById(R.id.tv_free_seat_count)
val View.tv_image_text: TextView get() = findViewById(R.id.tv_image_text)
val View.tv_live_cost: TextView get() = findViewById(R.id.tv_live_cost)
val View.tv_live_desc: TextView get() = findViewById(R.id.tv_live_desc)
val View.tv_question_desc: TextView get() = findViewById(R.id.tv_question_desc)
val View.tv_support_desc: TextView get() = findViewById(R.id.tv_support_desc)
val View.tv_support_name: TextView get() = findViewById(R.id.tv_support_name)
val View.tv_time_range: TextView get() = findViewById(R.id.tv_time_range)
val View.tv_video: TextView get() = findViewById(R.id.tv_video)
val View.tv_voice: TextView get() = findViewById(R.id.tv_voice)
