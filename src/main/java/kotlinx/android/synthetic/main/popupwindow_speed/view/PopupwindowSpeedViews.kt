package kotlinx.android.synthetic.main.popupwindow_speed.view

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.ixveno.light.R

// Views of popupwindow_speed looked up by id, in place of the Kotlin Android Extensions plugin.
val View.iv_cancel: ImageView get() = findViewById(R.id.iv_cancel)
val View.iv_confirm: ImageView get() = findViewById(R.id.iv_confirm)
val View.seekBar: SeekBar get() = findViewById(R.id.seekBar)
val View.tv_level1: TextView get() = findViewById(R.id.tv_level1)
val View.tv_level2: TextView get() = findViewById(R.id.tv_level2)
val View.tv_level3: TextView get() = findViewById(R.id.tv_level3)
val View.tv_level4: TextView get() = findViewById(R.id.tv_level4)
val View.tv_level5: TextView get() = findViewById(R.id.tv_level5)
