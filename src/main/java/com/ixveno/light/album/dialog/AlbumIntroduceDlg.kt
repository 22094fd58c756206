/*
 * Shows an album's introduction text in a bottom sheet with a dimmed backdrop and a white
 * background drawable. The layout is inflated once, when the dialog is constructed, and reused
 * each time. show(content) replaces the text and then displays the sheet.
 */
package com.ixveno.light.album.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixveno.light.R
import com.ixveno.light.ViewIds

class AlbumIntroduceDlg(context: Context) : BottomSheetDialog(context) {
    private val mRootView: View = View.inflate(context, R.layout.dlg_album_introduce, null)

    init {
        initView()
    }

    private fun initView() {
        setContentView(mRootView)

        // The cast on the next statement depends on setContentView having run first. Before that
        // the inflated view has no parent, and the cast would throw.
        window?.setDimAmount(0.3f)
        (mRootView.parent as ViewGroup).setBackgroundResource(R.drawable.rectangle_8dp_top_bg_white)

        val contentTxt: TextView = mRootView.findViewById(ViewIds.tv_content)
        // Lets long introductions scroll inside the text view itself.
        contentTxt.movementMethod = ScrollingMovementMethod.getInstance()

        mRootView.findViewById<ImageView>(ViewIds.iv_close).setOnClickListener(IntroduceDlgClickListener(this))
    }

    fun show(content: String) {
        val contentTxt: TextView = mRootView.findViewById(ViewIds.tv_content)
        contentTxt.text = content

        show()
    }

}
