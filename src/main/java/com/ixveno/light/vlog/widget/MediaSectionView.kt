/*
 * Shows one gallery item as a thumbnail with a duration label and a selection check, and reports
 * selection changes to a listener. Each constructor inflates the same layout and sends clicks from
 * both the check view and the root to onClick. A tap on the root goes to videoClick when it is
 * set, and otherwise is forwarded to the check view through callOnClick. Selection can also be set
 * from outside through beSelected, which drives the same cover and check views.
 */
package com.ixveno.light.vlog.widget

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.mediaalbum.bean.GalleryBO
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils

class MediaSectionView : ConstraintLayout, View.OnClickListener {
    /**
     * Holds only the last state passed to beSelected, because clicks handled in onClick do not
     * update it.
     */
    var beSelected = false
    /**
     * Called from onClick with the check view and its isSelected state after a tap on the check
     * view.
     */
    var onSelectedChangeListener: SelectedChangeListener? = null
    /**
     * When set, it handles root taps in place of forwarding them to the check view.
     */
    var videoClick: OnClickListener? = null

    constructor(context: Context?) : super(context) {
        // The layout is attached to this view, so inflate returns this view and the check view is
        // looked up inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.media_section_layout, this, true)
            .findViewById<CheckView>(ViewIds.cv_media).setWrapperClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.sectionRoot).setOnClickListener(this)
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context,attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.media_section_layout, this, true)
            .findViewById<CheckView>(ViewIds.cv_media).setWrapperClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.sectionRoot).setOnClickListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context,attrs,defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.media_section_layout, this, true)
            .findViewById<CheckView>(ViewIds.cv_media).setWrapperClickListener(this)
        findViewById<ConstraintLayout>(ViewIds.sectionRoot).setOnClickListener(this)
    }

    fun setMediaInfo(duration: Long, path: String) {
        // The duration is in milliseconds, and integer division drops the remainder, so 90500 ms
        // shows as 01:30.
        findViewById<TextView>(ViewIds.tv_duration).text =
            DateUtils.formatElapsedTime(duration / 1000)

        setDrawable(path)
    }

    fun setMediaInfo(galleryBO: GalleryBO) {
        // A positive duration shows both the label and the cover, and otherwise both are hidden.
        if (galleryBO.duration > 0) {
            findViewById<TextView>(ViewIds.tv_duration).visibility =
                View.VISIBLE

            val duration =
                DateUtils.formatElapsedTime(galleryBO.duration / 1000)

            findViewById<TextView>(ViewIds.tv_duration).text =
                if (duration == "00:00") "00:01" else duration

            findViewById<ImageView>(ViewIds.iv_media_cover).visibility =
                View.VISIBLE
        } else {
            findViewById<TextView>(ViewIds.tv_duration).visibility =
                View.GONE

            findViewById<ImageView>(ViewIds.iv_media_cover).visibility =
                GONE
        }
        setDrawable(galleryBO.path)

    }

    private fun setDrawable(url: String) {
        // Loads the thumbnail into the placeholder image view with a 150 by 150 request size.
        ImageLoadUtils.loadGalleryResImageView(
            context,
            url,
            findViewById(ViewIds.iv_media_placeholder),
            150, 150
        )
    }

    /**
     * Sets selection from outside: the cover shows only when beSelected and isShowCover are both
     * true, and num is passed to setSelectedNum.
     */
    fun beSelected(beSelected: Boolean, num: Int = 0, isShowCover: Boolean= false) {
        this.beSelected = beSelected
        findViewById<ImageView>(ViewIds.iv_media_cover).visibility =
            if (beSelected&&isShowCover) View.VISIBLE else GONE
        findViewById<CheckView>(ViewIds.cv_media).setSelectedNum(num)
        findViewById<CheckView>(ViewIds.cv_media).isSelected = beSelected
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.cv_media -> {
                // Cover visibility follows the check view's current isSelected state, and
                // isShowCover is not consulted on this path.
                findViewById<ImageView>(ViewIds.iv_media_cover).visibility =
                    if (findViewById<CheckView>(ViewIds.cv_media).isSelected) View.VISIBLE else GONE
                onSelectedChangeListener?.onSelectedChange(
                    v!!,
                    findViewById<CheckView>(ViewIds.cv_media).isSelected
                )
            }
            R.id.sectionRoot -> {
                if (videoClick != null) {
                    videoClick!!.onClick(v)
                } else {
                    // With no videoClick set, a tap on the root is treated as a tap on the check
                    // view.
                    findViewById<CheckView>(ViewIds.cv_media).callOnClick()
                }
            }
        }
    }

    /**
     * Implemented by the owner to learn when the user toggles this item's check view.
     */
    interface SelectedChangeListener {
        fun onSelectedChange(mediaSectionView: View, selected: Boolean)
    }


}
