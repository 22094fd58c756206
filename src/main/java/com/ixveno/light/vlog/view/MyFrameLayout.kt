package com.ixveno.light.vlog.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The camera preview area of the recorder: a tap focuses there (the focus box shows and the tap
 * area goes to touchListener), an up/down drag zooms (0 to 100 to progressListener) while the zoom
 * scale shows. rotate is how far the phone is turned, so drags follow the phone's own "up".
 */
class MyFrameLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /** Hides the zoom scale a second after the last drag. */
    var launch: Job? = null
    var canZoom = false
    var rotate = 0
    var progressListener: ((Int) -> Unit)? = null
    var touchListener: ((RectF) -> Unit)? = null
    val screenWidth = resources.displayMetrics.widthPixels
    /** The focus area's size, in pixels. */
    val mMaxWidth = 70 * resources.displayMetrics.density
    val mMaxHeight = 70 * resources.displayMetrics.density
    val rotateImage: View
        get() = findViewById(R.id.iv_zoom)
    private val gestureDetector = GestureDetector(context, LayoutGestureListener(this))

    /** Where the zoom mark sits on the scale: 0 at the top (most zoom) to 1 at the bottom. */
    var progressView: Float
        get() = (findViewById<TextView>(R.id.tv_bili).layoutParams as LayoutParams).verticalBias
        set(value) {
            val mark = findViewById<TextView>(R.id.tv_bili)
            mark.layoutParams = (mark.layoutParams as LayoutParams).apply { verticalBias = value }
            mark.text = context.getString(R.string.record_zoom, 100 - (100 * value).toInt())
            launch?.cancel()
            launch = GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                rotateImage.visibility = View.GONE
            }
        }

    /** Shows the focus box around the tap for a moment. */
    fun handleTap(x: Float, y: Float) {
        val box = findViewById<View>(R.id.iv_focus)
        box.x = x - box.width / 2f
        box.y = y - box.height / 2f
        box.visibility = View.VISIBLE
        box.removeCallbacks(hideFocus)
        box.postDelayed(hideFocus, 800)
    }

    private val hideFocus = Runnable { findViewById<View>(R.id.iv_focus).visibility = View.GONE }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event) || true
}
