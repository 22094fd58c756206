/*
 * Sends a debounced tap on the pay or album entry to the matching create screen of the owner's
 * activity; any other view id does nothing.
 */
package com.ixveno.light.album.activity

import android.view.View
import com.ixveno.light.R
import com.ixveno.light.im.AuthChecker
import com.ixveno.light.live.activity.PayLiveCreateActivity
import com.ixveno.lightlibrary.widget.DebouncedClickListener

class AlbumEntryClickListener(private val owner: PayGuideLazyInit): DebouncedClickListener() {

    override fun onNoDoubleClick(v: View?) {
        when(v?.id){
            R.id.cl_pay -> {
                // A failed auth check ends the tap without launching anything.
                if(!AuthChecker.isAuthSuccess(owner.activity)){
                    return
                }
                PayLiveCreateActivity.launch(owner.activity)
            }
            R.id.cl_album -> {
                if(!AuthChecker.isAuthSuccess(owner.activity)){
                    return
                }
                AlbumCreateActivity.launch(owner.activity)
            }
        }
    }

}
