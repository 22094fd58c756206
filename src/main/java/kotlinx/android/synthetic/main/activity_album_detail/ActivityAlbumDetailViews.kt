/*
 * Each getter works on any Activity and runs findViewById on every read, with no caching, casting
 * to its declared type; read it after setContentView, since an absent id throws a
 * NullPointerException at the non-null check.
 */
package kotlinx.android.synthetic.main.activity_album_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.album.widget.AlbumUploadView

// Views of activity_album_detail looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.iv_action: ImageView get() = findViewById(R.id.iv_action)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_introduce: ImageView get() = findViewById(R.id.iv_introduce)
val Activity.rv_list: RecyclerView get() = findViewById(R.id.rv_list)
val Activity.tv_check_info: TextView get() = findViewById(R.id.tv_check_info)
val Activity.tv_post: TextView get() = findViewById(R.id.tv_post)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_type: TextView get() = findViewById(R.id.tv_type)
val Activity.tv_update_info: TextView get() = findViewById(R.id.tv_update_info)
val Activity.tv_updated_num: TextView get() = findViewById(R.id.tv_updated_num)
/**
 * Cast to the custom AlbumUploadView, so the layout must declare that class or a subclass under
 * this id.
 */
val Activity.uploadView: AlbumUploadView get() = findViewById(R.id.uploadView)
