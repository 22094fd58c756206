/*
 * Binds each row of a folder cursor to an item_album_directory view, reading cover, name and count
 * through AlbumBO.valueOf. The caller owns the cursor: swapCursor replaces it and redraws the
 * whole list. Each item view gets a click listener built from this adapter, and the listener and
 * the RecyclerView are kept in package-visible fields.
 */
package com.ixveno.light.vlog.mediaalbum.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The photo and video folders (AlbumLoader rows): cover, name and count. A tap reports the row's
 * position.
 */
public class MediaGalleryCollectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private Cursor cursor;
    final OnAlbumClickListener albumClickListener;
    final RecyclerView recyclerView;

    public MediaGalleryCollectionsAdapter(Context context, Cursor cursor, OnAlbumClickListener albumClickListener,
                                          RecyclerView recyclerView) {
        this.context = context;
        this.cursor = cursor;
        this.albumClickListener = albumClickListener;
        this.recyclerView = recyclerView;
    }

    /**
     * Only swaps the reference; the previous cursor is left to whoever owns it.
     */
    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null cursor gives an empty list, so the adapter can be built before the folders are
        // read. This also keeps onBindViewHolder from running while the cursor is null.
        return cursor == null ? 0 : cursor.getCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_directory, parent, false);
        // Attached once when the view is created, not on bind, so the same listener serves
        // whatever row the view shows later.
        view.setOnClickListener(new AlbumItemClickListener(this));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions are skipped, which leaves the recycled view's earlier content in
        // place.
        if (!cursor.moveToPosition(position)) {
            return;
        }
        AlbumBO album = AlbumBO.valueOf(cursor);
        ImageLoadUtils.loadImageView(context, album.getPath(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(album.getDisplayName());
        ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(album.getCount());
    }

    public interface OnAlbumClickListener {
        void onAlbumClick(int position);
    }
}
