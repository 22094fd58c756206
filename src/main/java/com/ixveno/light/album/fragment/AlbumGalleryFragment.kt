/*
 * Lets the user pick an image from the device albums, crop it to 16:9, and hand the cropped file
 * path back to the host activity as "coverPath". doBusiness starts the album load. The callback
 * feeds the albums into the popup and shows the first album's media in a MediaSelectionFragment.
 * Tapping the title toggles the popup, so the user can switch albums. A media click launches
 * ImageCropActivity with request code 136, and onActivityResult returns the result and finishes
 * the activity.
 */
package com.ixveno.light.album.fragment

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.matisse.internal.entity.Album
import com.ixveno.light.matisse.internal.entity.Item
import com.ixveno.light.matisse.internal.entity.SelectionSpec
import com.ixveno.light.matisse.internal.model.AlbumCollection
import com.ixveno.light.matisse.internal.ui.MediaSelectionFragment
import com.ixveno.light.matisse.internal.ui.adapter.AlbumMediaAdapter
import com.ixveno.light.matisse.internal.ui.widget.AlbumListPopupWindow
import com.ixveno.light.matisse.ImageLoaderEngine
import com.ixveno.light.matisse.MimeType
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.avatar.ImageCropActivity
import com.ixveno.lightlibrary.widget.avatar.ImageCropHelper

class AlbumGalleryFragment : LazyLoadFragment(), AlbumMediaAdapter.OnMediaClickListener {

    val mAlbumCollection by lazy { AlbumCollection() }
    /**
     * Lazy, so the popup is only built when the albums first arrive or the title is first tapped, once the fragment's activity is available.
     */
    val mAlbumPop by lazy { initAlbumPop() }

    /**
     * Writes into the process-wide SelectionSpec singleton when the fragment is constructed,
     * before any albums load, so the media lists it builds use these image-only settings.
     */
    init {
        SelectionSpec.getInstance().also {
            it.mimeTypeSet = MimeType.ofImage()
            it.showSingleMediaType = true
            it.imageEngine = ImageLoaderEngine()
            it.canSelect = 4
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 136 is the request code used in onMediaClick. A missing intent or a missing "data" path
        // leaves the activity open with no result set.
        if (requestCode == 136 && data != null) {
            val imagePath = data.getStringExtra("data")
            if (imagePath != null) {
                activity?.setResult(Activity.RESULT_OK,
                        Intent().putExtra("coverPath", imagePath))
                activity?.finish()
            }
        }
    }

    override fun getFragmentTag() = "专辑封面相册选择"

    override fun getLayoutRes() = R.layout.fragment_album_photo_gallery

    override fun onMediaClick(album: Album?, item: Item?, adapterPosition: Int) {
        // Null items and non-image items are ignored, so only images reach the cropper.
        item ?: return
        if (!item.isImage) {
            return
        }

        val originalImageUri: Uri = item.uri
        // Crop the picked image to a 16:9 cover
        val imageCropData = ImageCropHelper(originalImageUri, 16 / 9f, false, 0, 0)
        val intent = Intent(activity, ImageCropActivity::class.java)
        intent.putExtra("IMAGE_CROP_KEY", imageCropData)
        // This is started from the fragment, so the crop result comes back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 136)
    }

    override fun initView(rootView: View?) {
        // The popup is anchored to the fragment's root view. The background is dimmed to 0.6 alpha
        // on show and restored to 1 by the dismiss listener set in initAlbumPop.
        requireView().findViewById<TextView>(ViewIds.tv_title).setOnClickListener {
            if (mAlbumPop.isShowing) {
                mAlbumPop.dismiss()
            } else {
                mAlbumPop.anchorView = rootView
                mAlbumPop.show()
                SystemUtils.setBackgroundAlpha(activity, 0.6f)
            }
        }
    }

    override fun doBusiness(savedInstanceState: Bundle?) {
        initAlbumCollection()
    }

    private fun initAlbumCollection() {
        mAlbumCollection.also {
            // The host activity must be a BaseActivity, or this cast throws.
            it.onCreate(activity as BaseActivity, AlbumCollectionCallback())
        }
        mAlbumCollection.loadAlbums()
    }

    fun onAlbumSelected(album: Album) {
        // Each selection replaces the previous media fragment in fl_container_photo.
        // commitAllowingStateLoss lets the swap happen even after state is saved. A null
        // fragmentManager skips the swap.
        fragmentManager?.beginTransaction()?.also {
            val fragment = MediaSelectionFragment.newInstance(album)
            fragment.setOnMediaClickListener(this)
            it.replace(R.id.fl_container_photo, fragment)
            it.commitAllowingStateLoss()
        }
    }

    fun initAlbumPop(): AlbumListPopupWindow {
        return AlbumListPopupWindow(activity).apply {
            // Dismissing first triggers the listener that restores the background alpha; then the
            // chosen album's media is shown.
            setOnItemSelected { album ->
                dismiss()
                onAlbumSelected(album)
            }
            setOnDismissListener {
                SystemUtils.setBackgroundAlpha(activity, 1f)
            }
        }
    }

    private inner class AlbumCollectionCallback : AlbumCollection.AlbumCallbacks {

        /**
         * The cursor is swapped into the popup even when it is null. After that, a non-empty
         * cursor selects its first album, so media appears without the user opening the popup.
         */
        override fun onAlbumLoad(cursor: Cursor?) {
            // The popup lists the same albums, so a title tap can switch between them.
            mAlbumPop.swapCursor(cursor)
            cursor ?: return
            if (cursor.moveToFirst()) {
                onAlbumSelected(Album.valueOf(cursor))
            }
        }

        override fun onAlbumReset() {
        }
    }

}
