/*
 * Binds an album's media cursor to grid cells, showing a thumbnail, a duration for videos, and for
 * pictures a check box tied to the shared SelectedItemCollection. When showCapture is set,
 * position 0 is the capture cell and every media position maps to the cursor row before it. A tap
 * on a check runs the same toggle as the preview screen: remove if picked, otherwise isAcceptable
 * and then add. After that it redraws every cell and tells the update listener. The listeners are
 * optional, and any null one is skipped.
 */
package com.ixveno.light.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Album;
import com.ixveno.light.matisse.internal.entity.IncapableCause;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.matisse.internal.entity.SelectionSpec;
import com.ixveno.light.matisse.internal.model.SelectedItemCollection;

/**
 * The media grid of one album. In the "All" album with capture enabled, the first cell opens the
 * camera. Without a selection collection the cells have no check mark and only report clicks.
 */
public class AlbumMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CAPTURE = 0;
    private static final int TYPE_MEDIA = 1;

    /**
     * Told about taps on a thumbnail, with the cell's adapter position at the time of the tap.
     */
    public interface OnMediaClickListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    /** Asked to open the camera from the capture cell. */
    public interface OnMediaClickListener2 {
        void capture();
    }

    /**
     * Told after a check tap has changed the selection.
     */
    public interface OnSelectionUpdateListener {
        void onUpdate();
    }

    private final Context context;
    private final SelectedItemCollection selection;
    private final Album album;
    private final int imageResize;
    /**
     * Fixed at construction, so turning capture on later does not add the cell to this adapter.
     */
    private final boolean showCapture;
    private Cursor cursor;
    private OnMediaClickListener mediaClickListener;
    private OnMediaClickListener2 captureListener;
    private OnSelectionUpdateListener updateListener;

    public AlbumMediaAdapter(Context context, SelectedItemCollection selection, Album album, int imageResize) {
        this.context = context;
        this.selection = selection;
        this.album = album;
        this.imageResize = imageResize;
        this.showCapture = album.isAll() && SelectionSpec.getInstance().captureEnabled;
    }

    public void setListeners(OnMediaClickListener mediaClickListener, OnMediaClickListener2 captureListener,
                             OnSelectionUpdateListener updateListener) {
        this.mediaClickListener = mediaClickListener;
        this.captureListener = captureListener;
        this.updateListener = updateListener;
    }

    public void swapCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position can be the capture cell, and only when showCapture is set.
        return showCapture && position == 0 ? TYPE_CAPTURE : TYPE_MEDIA;
    }

    @Override
    public int getItemCount() {
        // The capture cell adds one: a cursor of 10 rows with capture on gives 11 cells, and a
        // null cursor gives just the capture cell or nothing.
        return (cursor == null ? 0 : cursor.getCount()) + (showCapture ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CAPTURE) {
            View view = inflater.inflate(R.layout.matisse_grid_capture, parent, false);
            view.setOnClickListener(v -> {
                if (captureListener != null) {
                    captureListener.capture();
                }
            });
            // The capture cell binds no data, so a plain anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new MediaHolder(inflater.inflate(R.layout.matisse_grid_media, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Capture cells were set up fully when they were created.
        if (!(holder instanceof MediaHolder)) {
            return;
        }
        // With capture on, cell 1 reads cursor row 0; without it, the positions match the rows.
        cursor.moveToPosition(showCapture ? position - 1 : position);
        Item item = Item.valueOf(cursor);
        MediaHolder media = (MediaHolder) holder;
        SelectionSpec.getInstance().imageEngine.loadThumbnail(context, imageResize, media.thumbnail, item.getContentUri());
        media.duration.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        // duration is in milliseconds, so 75000 becomes 75 seconds, shown as 01:15; for pictures
        // the text is set but hidden.
        media.duration.setText(DateUtils.formatElapsedTime(item.duration / 1000));
        media.thumbnail.setOnClickListener(v -> {
            if (mediaClickListener != null) {
                // The adapter position is read at tap time, so it stays right if cells have moved
                // since binding.
                mediaClickListener.onMediaClick(album, item, holder.getAdapterPosition());
            }
        });
        // Videos are picked by tapping them, so only pictures carry a check mark.
        if (selection == null || item.isVideo()) {
            media.check.setVisibility(View.GONE);
            return;
        }
        media.check.setVisibility(View.VISIBLE);
        boolean selected = selection.isSelected(item);
        media.check.setSelected(selected);
        // Only countable mode shows the 1-based place in the selection.
        media.check.setText(selected && SelectionSpec.getInstance().countable ? String.valueOf(selection.checkedNumOf(item)) : "");
        media.check.setOnClickListener(v -> {
            if (selection.isSelected(item)) {
                selection.remove(item);
            } else {
                IncapableCause cause = selection.isAcceptable(item);
                if (cause != null) {
                    IncapableCause.handleCause(context, cause);
                    return;
                }
                selection.add(item);
            }
            // Every cell is redrawn because removing one pick renumbers the others: after removing
            // #1, the old #2 shows 1.
            notifyDataSetChanged();
            if (updateListener != null) {
                updateListener.onUpdate();
            }
        });
    }

    /**
     * Holds the three views each media cell binds, looked up once per cell.
     */
    private static final class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView check;
        final TextView duration;

        MediaHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_thumbnail);
            check = itemView.findViewById(R.id.check_view);
            duration = itemView.findViewById(R.id.video_duration);
        }
    }
}
