package kotlinx.android.synthetic.main.activity_album_image_text_detail

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.widget.diary.DiaryUserView

// Views of activity_album_image_text_detail looked up by id, in place of the Kotlin Android Extensions plugin.
val Activity.diaryUserView: DiaryUserView get() = findViewById(R.id.diaryUserView)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.webView: WebView get() = findViewById(R.id.webView)
