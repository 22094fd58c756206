/*
 * Lists the songs of one music type and tracks a single current row, whose index is shared by
 * convert, checkPosition, download and getCurrentData. checkPosition either toggles pause and
 * resume on the current row or makes a new row current, shows the activity's loading state and
 * starts async playback through SoundPlayer. The isLoading and downloading flags only change the
 * label of the current row's "use" button, and each change redraws just the affected rows.
 * getLocalPath gives the file a chosen song is saved to.
 */
package com.ixveno.light.vlog.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.MusicNetData;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.SoundPlayer;

import java.io.File;

/**
 * The songs of one music type. Tapping a row plays it (tapping it again pauses); the chosen row
 * offers "use", which downloads the song.
 */
public final class MusicListAdapter extends BaseAdapter<MusicNetData.MusicItem, BaseViewHolder> {
    /**
     * Downloaded songs live in a "music" folder under the app's storage root.
     */
    private static final String MUSIC_DIR = StoragePaths.ROOT + File.separator + "music";

    /**
     * -1 means no row is current yet; otherwise it is a data index, not a layout position.
     */
    private int currentPosition = -1;
    private boolean isLoading;
    private boolean downloading;

    public MusicListAdapter() {
        super(R.layout.item_music_list, null);
        // Registers tv_use so taps on "use" reach the base adapter's child-click handling.
        addChildClickViewIds(R.id.tv_use);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicNetData.MusicItem item) {
        // The layout position counts header rows, so they are subtracted to get a data index; with
        // one header, layout position 3 is data index 2.
        boolean current = helper.getLayoutPosition() - getHeaderLayoutCount() == currentPosition;
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_play, current && SoundPlayer.isPlaying() ? R.drawable.video_pause_icon : R.drawable.video_play_icon);
        helper.setGone(R.id.tv_use, !current);
        // The current row shows the loading text while a playback load or a download is running,
        // and "use" otherwise.
        helper.setText(R.id.tv_use, current && (downloading || isLoading) ? R.string.music_loading : R.string.music_use);
    }

    /** Plays the row's song, or pauses/resumes it when it is the current row. */
    public void checkPosition(int position) {
        // Tapping the current row again only pauses or resumes the song; nothing is reloaded.
        if (position == currentPosition) {
            if (SoundPlayer.isPlaying()) {
                SoundPlayer.pause();
            } else {
                SoundPlayer.resume();
            }
            refreshNotifyItemChanged(position);
            return;
        }
        // The old row is redrawn after the index changes so it loses its pause icon and "use"
        // button.
        int previous = currentPosition;
        currentPosition = position;
        if (previous >= 0) {
            refreshNotifyItemChanged(previous);
        }
        // isLoading is set before the redraw so the new row shows the loading text at once; in
        // this class only setLoading clears it.
        isLoading = true;
        refreshNotifyItemChanged(position);
        ((BaseActivity) getContext()).showLoading();
        // getContext() must be a BaseActivity here, or the cast throws ClassCastException.
        SoundPlayer.playAsync(getData().get(position).getUrl(), new MusicLoadCallback(this));
    }

    public MusicNetData.MusicItem getCurrentData() {
        // Returns null when no row is chosen or the index is past the end of the current data.
        return currentPosition >= 0 && currentPosition < getData().size() ? getData().get(currentPosition) : null;
    }

    /** Marks the current row as downloading or not. */
    public void download(boolean downloading) {
        this.downloading = downloading;
        // With no current row there is nothing whose label could change, so no redraw is done.
        if (currentPosition >= 0) {
            refreshNotifyItemChanged(currentPosition);
        }
    }

    /** Where the song named name is downloaded to. */
    public String getLocalPath(String name) {
        // For example, name "Rain" gives ROOT/music/Rain.mp3; the name is used as is.
        return MUSIC_DIR + File.separator + name + ".mp3";
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
}
