/*
 * Handles clicks in the album action dialog. Share calls the dialog's share. Either announce view
 * opens the announce screen: for the dialog's live item, with an extra argument 1, when mType is
 * 1, and for its album otherwise. Every click then dismisses the dialog, including ids not matched
 * here.
 */
package com.ixveno.light.album.dialog

import android.content.Context
import android.view.View
import com.ixveno.light.R
import com.ixveno.light.album.activity.todo.AlbumAnnounceActivity
import com.ixveno.lightlibrary.listener.NoDoubleClickListener

class AlbumActionClickListener(val dialog: AlbumActionDlg, val context: Context) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.tv_share -> dialog.share()
            R.id.tv_announce, R.id.tv_announce_hint -> {
                // A null mLive or mAlbum only skips the launch; the dialog still closes.
                if (dialog.mType == 1) {
                    dialog.mLive?.let {
                        AlbumAnnounceActivity.launch(context, it.id.toInt(), 1)
                    }
                } else {
                    dialog.mAlbum?.let {
                        AlbumAnnounceActivity.launch(context, it.id.toInt())
                    }
                }
            }
        }

        dialog.dismiss()
    }
}
