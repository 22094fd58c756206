/*
 * Binds an album cursor to list rows, reading one Album per row for its name, item count and cover
 * thumbnail. A tap on a row reports the album and its current position to the callback, if one is
 * set. A null cursor shows an empty list.
 */
package com.ixveno.light.matisse.internal.ui.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;

/**
 * The list of albums: cover, name and number of items.
 */
public class AlbumRvAdapter extends RecyclerView.Adapter<AlbumRvAdapter.AlbumHolder> {

    public interface AlbumClickCallback {
        void onAlbumClick(Album album);

        /** The tapped album with its row in the list. */
        default void onAlbumClick(Album album, int position) {
            // Forwards to the one-argument form, so implementers that do not need the position
            // only have to write that one.
            onAlbumClick(album);
        }
    }

    private Cursor cursor;
    private AlbumClickCallback callback;

    public AlbumRvAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    public void setCallback(AlbumClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the cursor and redraws every row.
     */
    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.matisse_album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Rows read from the shared cursor by moving it to the bound position each time.
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        holder.name.setText(album.getDisplayName(holder.itemView.getContext()));
        holder.count.setText(String.valueOf(album.getCount()));
        if (album.getCoverUri() != null) {
            // The cover's layout width serves as the thumbnail size.
            SelectionSpec.getInstance().imageEngine.loadThumbnail(holder.itemView.getContext(),
                    holder.cover.getLayoutParams().width, holder.cover, album.getCoverUri());
        } else {
            // The image is cleared so a reused row does not keep the cover of another album.
            holder.cover.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                // The position is taken at tap time rather than at bind time.
                callback.onAlbumClick(album, holder.getAdapterPosition());
            }
        });
    }

    static final class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        AlbumHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.album_cover);
            name = itemView.findViewById(R.id.album_name);
            count = itemView.findViewById(R.id.album_media_count);
        }
    }
}
