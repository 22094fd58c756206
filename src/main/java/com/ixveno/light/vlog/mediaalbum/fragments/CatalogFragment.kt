/*
 * Shows media albums in a RecyclerView whose adapter is built from a cursor that the host
 * supplies. The host must set cursor and albumClick before the view is created, because
 * onViewCreated hands both straight to the adapter. Later data goes through swapCursor, which
 * passes the new cursor to that same adapter.
 */
package com.ixveno.light.vlog.mediaalbum.fragments

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.mediaalbum.adapter.MediaGalleryCollectionsAdapter
import com.ixveno.lightlibrary.base.BaseFragment

class CatalogFragment : BaseFragment() {

    /**
     * This is read only once, in onViewCreated. Assigning it afterwards does not reach the
     * adapter, so new data must go through swapCursor instead.
     */
    lateinit var cursor: Cursor
    lateinit var albumClick: MediaGalleryCollectionsAdapter.OnAlbumClickListener
    override fun getFragmentTag() = "相册目录"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(ViewIds.rv_catalog).run {
            adapter = MediaGalleryCollectionsAdapter(this@CatalogFragment.context!!, cursor, albumClick, this)
        }
    }

    fun swapCursor(cursor: Cursor) {
        val mediaGalleryCollectionsAdapter = view?.findViewById<RecyclerView>(ViewIds.rv_catalog)?.adapter
                as MediaGalleryCollectionsAdapter
        mediaGalleryCollectionsAdapter.swapCursor(cursor)
    }

}
