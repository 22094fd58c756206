/*
 * Fills the album video screen from the album request. On success it hides loading, shows the
 * share icon, stores the bean on the activity and passes header and course data to the adapter. On
 * error it hides loading and tells the adapter the load failed.
 */
package com.ixveno.light.album.activity

import android.view.View
import android.widget.ImageView
import com.ixveno.light.ViewIds
import com.ixveno.light.album.bean.AlbumBean
import com.ixveno.light.album.widget.AlbumPayView
import com.ixveno.lightlibrary.http.BaseObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumLoadCallback(private val activity: AlbumVideoActivity) : BaseObserver<AlbumBean>() {

    override fun onSuccess(bean: AlbumBean?) {
        activity.dismissLoading()
        activity.findViewById<ImageView>(ViewIds.iv_share).visibility = View.VISIBLE
        activity.albumBean = bean
        // A null bean still shows the share icon and stores null, but leaves the adapter and pay
        // view as they were.
        bean?.let {
            activity.mAdapter.setHeadData(it.album, it.spUser, it.buyNotice)
            // Bought albums hide the pay view; other albums show it, with a price only when an
            // album is present.
            if (it.isBuy) {
                activity.findViewById<AlbumPayView>(ViewIds.album_pay_view).visibility = View.GONE
            } else {
                activity.findViewById<AlbumPayView>(ViewIds.album_pay_view).visibility = View.VISIBLE
                it.album?.let {album->
                    activity.findViewById<AlbumPayView>(ViewIds.album_pay_view).setAlbumPrice(album, album.displayPrice)
                }
            }
            activity.mAdapter.setData(it.courseList, it.isBuy)
            GlobalScope.launch(Dispatchers.IO) {
                it.courseList.forEach {

                }
            }
        }
    }

    override fun onError(code: Int, message: String?) {
        super.onError(code, message)
        activity.dismissLoading()
        activity.mAdapter.loadMoreFail()
    }
}
