/*
 * Shows the rows of a media cursor as a RecyclerView list, with a pick-photo cell and a selection
 * check on each media item. When albumId is "-1", position 0 is the pick-photo cell and each
 * cursor row moves down one. A null or empty cursor gives one cell, which is the pick-photo cell.
 * Binding turns each row into a GalleryBO and puts its path, adapter position and duration on the
 * CheckView. MediaSectionView then reports check changes back through onSelectedChange, which
 * forwards them to the listener.
 */
package com.ixveno.light.vlog.mediaalbum.adapter

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.mediaalbum.bean.GalleryBO
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectedListener
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectionManager
import com.ixveno.light.vlog.widget.CheckView
import com.ixveno.light.vlog.widget.MediaSectionView

class MediaGalleryAdapter(
    var cursor: Cursor?,
    val onMediaSelected: MediaSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MediaSectionView.SelectedChangeListener {

    /**
     * empty
     */
    val EMPTY_VIEW = 1

    /**
     * data
     */
    val DATA_VIEW = 2

    val PICK_PHOTO = 3

    /**
     * 相册id
     */
    var albumId = ""

    // In the "-1" album the pick-photo item comes first, shifting cursor rows by one
    override fun getItemCount(): Int =
        cursor?.let {
            // EMPTY_VIEW is used here as the count 1. For example, album "-1" with 5 rows gives 6
            // items, and any other album with 5 rows gives 5.
            if (it.count == 0) EMPTY_VIEW
            else if (albumId == "-1") it.count + 1
            else it.count
        } ?: EMPTY_VIEW

    /**
     * Only position 0 can be the pick-photo cell, and in other albums that have rows it is a data
     * cell.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) cursor?.let {
            if (it.count == 0) PICK_PHOTO
            else if (albumId == "-1") PICK_PHOTO
            else DATA_VIEW
        } ?: PICK_PHOTO
        else DATA_VIEW

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == PICK_PHOTO) return
        val media = cursor ?: return
        // For example, in album "-1", position 3 reads cursor row 2.
        val index =
            if (albumId == "-1") position - 1 else position
        if (media.moveToPosition(index)) {
            val galleryBO = GalleryBO.valueOf(media)
            holder.itemView.findViewById<MediaSectionView>(ViewIds.msv).setMediaInfo(galleryBO)
            holder.itemView.findViewById<MediaSectionView>(ViewIds.msv)
                .findViewById<CheckView>(ViewIds.cv_media).tag = Tag(galleryBO.path, position)
            // The duration is stored under R.id.tag_data and cast back to Long in
            // onSelectedChange.
            holder.itemView.findViewById<MediaSectionView>(ViewIds.msv)
                .findViewById<CheckView>(ViewIds.cv_media)
                .setTag(R.id.tag_data, galleryBO.duration)

            // The check is hidden only when single mode is on and max_selected_num is 1.
            holder.itemView.findViewById<MediaSectionView>(ViewIds.msv)
                .findViewById<CheckView>(ViewIds.cv_media).visibility =
                if (MediaSelectionManager.max_selected_num == 1 && MediaSelectionManager.single)
                    View.GONE else View.VISIBLE

            // A value above 0 counts as selected and becomes the number passed to beSelected.
            val index = MediaSelectionManager.getIndex(galleryBO.path)
            if (index > 0){
                MediaSelectionManager.indexs.add(position)
            }

            // The last argument is true when this item's number equals the count of selected
            // paths.
            holder.itemView.findViewById<MediaSectionView>(ViewIds.msv)
                .beSelected(index > 0, index, MediaSelectionManager.selectedPath.keys.size == index)

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? =
            null
        if (viewType == PICK_PHOTO) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.media_album_pick_photo, parent, false)
            // The click listener gets the adapter itself.
            view.setOnClickListener (CaptureClickListener(this))
            viewHolder = PickPhotoViewHolder(view)
        } else if (viewType == DATA_VIEW) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.media_album_common_content_item, parent, false)
            view.findViewById<MediaSectionView>(ViewIds.msv).onSelectedChangeListener = this
            viewHolder = ViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.media_album_common_content_item, parent, false)
            view.findViewById<MediaSectionView>(ViewIds.msv).onSelectedChangeListener = this
            viewHolder = ViewHolder(view)
        }
        return viewHolder
    }

    override fun onSelectedChange(v: View, isSeleted: Boolean) {
        // v must carry the Tag set in onBindViewHolder; any other tag makes this cast throw.
        val tag = v.tag as Tag
        if (isSeleted) {
            MediaSelectionManager.indexs.add(tag.position)
        } else {
            MediaSelectionManager.indexs.remove(tag.position)
        }
        onMediaSelected.onMediaSelected(tag.path, v.getTag(R.id.tag_data) as Long, isSeleted)

    }

    fun swapCursor(newCursor: Cursor) {
        // Kotlin's == compares with equals, so an equal cursor skips the full refresh.
        if (cursor == newCursor) return
        cursor = newCursor
        notifyDataSetChanged()
    }

    class Tag(val path: String, val position: Int)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class PickPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}
