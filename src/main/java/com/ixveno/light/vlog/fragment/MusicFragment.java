/*
 * Keeps two audio tracks of the timeline in step with TimelineData's music and voice-over lists.
 * Every add, edit or delete changes a list first, then rebuildTrack empties the track and lays out
 * every piece again in list order, so editSelected treats a piece's position in the music list as
 * its clip index on track 0. The player moves the strip through seekTime, which sets
 * mIgnoreScroll, and a touch on the strip clears it before scrolls reach
 * MusicTimelineSeekCallback. initView and every add, record, edit and delete read mTimeline, so
 * setTimeline is needed before them; selected is shared by the tap handler, the buttons and
 * refresh.
 */
package com.ixveno.light.vlog.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.activity.EditActivity;
import com.ixveno.light.vlog.activity.MusicActivity;
import com.ixveno.light.vlog.dataInfo.ClipSettings;
import com.ixveno.light.vlog.dataInfo.FxClip;
import com.ixveno.light.vlog.dataInfo.MusicClip;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.popupwindow.MusicEditPopup;
import com.ixveno.light.vlog.popupwindow.MusicRecordPopup;
import com.ixveno.light.vlog.view.MusicTimelineView;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The music tab of the vlog editor: background music and voice-overs laid on the timeline under
 * the clip thumbnails. Music goes in at the playhead from the music library; a voice-over is
 * recorded from the playhead up to the next sound; a tapped piece can be edited or removed.
 * Music lies on audio track 0, voice-overs on audio track 1, in the order of TimelineData's lists.
 */
public class MusicFragment extends LazyLoadFragment {
    /**
     * Matched in onActivityResult to find the music library's answer.
     */
    private static final int REQUEST_MUSIC = 2001;
    /**
     * Track indexes passed to getAudioTrackByIndex; they pair each list with its track in insert,
     * deleteSelected and update.
     */
    private static final int TRACK_MUSIC = 0;
    private static final int TRACK_RECORD = 1;

    NvsTimeline mTimeline;
    /** Set while the strip is scrolled by the player rather than by the user. */
    boolean mIgnoreScroll;
    /**
     * Starts as a no-op, so invoking it before onTimeChanged sets a real callback does nothing.
     */
    Function1<? super Long, Unit> mOnTimeChanged = time -> Unit.INSTANCE;
    /**
     * Made on the first recording and reused after that, along with its completion and dismiss
     * handlers.
     */
    MusicRecordPopup mRecordPopup;
    private Function1<? super Boolean, Unit> mOnPopShowChanged = show -> Unit.INSTANCE;
    private final NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
    /**
     * Made on the first edit and reused after that.
     */
    private MusicEditPopup mEditPopup;
    /**
     * The chosen piece, taken from one of TimelineData's two lists, or null; editSelected and
     * deleteSelected find it again with indexOf and remove.
     */
    private ClipSettings selected;

    public void setTimeline(NvsTimeline timeline) {
        mTimeline = timeline;
    }

    public NvsStreamingContext getStreamingContext() {
        return streamingContext;
    }

    public void onPopShowChanged(Function1<? super Boolean, Unit> onPopShowChanged) {
        mOnPopShowChanged = onPopShowChanged;
    }

    void onPopShowChanged(boolean show) {
        mOnPopShowChanged.invoke(show);
    }

    public void onTimeChanged(Function1<? super Long, Unit> onTimeChanged) {
        mOnTimeChanged = onTimeChanged;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_music;
    }

    @Override
    public String getFragmentTag() {
        return "Vlog音乐";
    }

    @Override
    protected void initView(View rootView) {
        NvsMultiThumbnailSequenceView strip = rootView.findViewById(ViewIds.multiThumbnailSequenceView);
        // Padding of half the screen on each side lets time 0 and the timeline's end both scroll
        // to the screen centre.
        int halfScreen = getResources().getDisplayMetrics().widthPixels / 2;
        strip.setStartPadding(halfScreen);
        strip.setEndPadding(halfScreen);
        strip.setThumbnailAspectRatio(9f / 16f);
        // Density times 53 pixels per second; with density 3 that is 159 pixels a second, or
        // 0.000159 per microsecond.
        strip.setPixelPerMicrosecond(getResources().getDisplayMetrics().density * 53 / 1_000_000.0);
        strip.setOnScrollChangeListenser((view, x, oldX) -> new MusicTimelineSeekCallback(this).invoke(x));
        // A user touch clears mIgnoreScroll, and returning false lets the strip still scroll.
        strip.setOnTouchListener((v, event) -> {
            mIgnoreScroll = false;
            return false;
        });
        MusicTimelineView timelineView = rootView.findViewById(ViewIds.timelineView);
        timelineView.setStrip(strip);
        timelineView.setOnTap(new MusicTouchForwarder(this));
        timelineView.setOnTouchListener(new MusicTimelineTouchListener(this));
        rootView.findViewById(R.id.tv_add_music).setOnClickListener(v -> MusicActivity.launch(this, REQUEST_MUSIC));
        // Recording needs the RECORD_AUDIO permission, so the request goes through RxPermissions
        // with a callback that holds this fragment.
        rootView.findViewById(R.id.tv_record).setOnClickListener(v -> PermissionUtils.requestRxPermissions(requireActivity(),
                new RxPermissions(requireActivity()), new RecordPermissionCallback(this), Manifest.permission.RECORD_AUDIO));
        rootView.findViewById(R.id.tv_edit).setOnClickListener(v -> editSelected());
        rootView.findViewById(R.id.tv_delete).setOnClickListener(v -> deleteSelected());
        // Fills the strip once all listeners are in place.
        changeTimeline();
    }

    /** The clips changed: the strip shows them again. */
    public void changeTimeline() {
        View view = getView();
        // Before the lazy view exists nothing is drawn; initView calls this again once it does.
        if (view != null) {
            ((NvsMultiThumbnailSequenceView) view.findViewById(ViewIds.multiThumbnailSequenceView))
                    .setThumbnailSequenceDescArray(TimelineUtil.getThumbnailSequenceDescArray(mTimeline));
            refresh();
        }
    }

    public void seekTime(long time) {
        seekTime(time, false);
    }

    /** Scrolls the strip to time without reporting it back. */
    public void seekTime(long time, boolean isPlaying) {
        View view = getView();
        if (view == null) {
            return;
        }
        NvsMultiThumbnailSequenceView strip = view.findViewById(ViewIds.multiThumbnailSequenceView);
        // Set before scrolling so the scroll that follows counts as the player's, not the user's.
        mIgnoreScroll = true;
        // Time times pixels per microsecond: 2,000,000 µs at 0.000159 gives round(318) = 318
        // pixels.
        strip.smoothScrollTo((int) Math.round(time * strip.getPixelPerMicrosecond()), 0);
    }

    /** The player stopped: the strip follows the playhead again. */
    public void onStateChange() {
        View view = getView();
        if (view != null) {
            // Posted to the view's queue, so it runs on the main thread after the current work.
            view.post(new MusicSeekRunnable(this));
        }
    }

    /** Shows which piece is chosen and what can be done. */
    void refresh() {
        View view = getView();
        if (view == null) {
            return;
        }
        // Only music can be edited, since editSelected looks only in the music list; either kind
        // can be deleted.
        view.findViewById(R.id.tv_edit).setEnabled(selected instanceof MusicClip);
        view.findViewById(R.id.tv_delete).setEnabled(selected != null);
        ((MusicTimelineView) view.findViewById(ViewIds.timelineView)).setSelected(selected);
    }

    /** A tap on the lanes chooses the piece under it (music in the upper lane, voice-overs below). */
    boolean onClick(MotionEvent event) {
        MusicTimelineView timelineView = requireView().findViewById(ViewIds.timelineView);
        long time = timelineView.timeAt(event.getX());
        // Compares the tap's y with half the lane height: with a height of 200, y 80 picks the
        // music list and y 150 the voice-overs.
        List<? extends ClipSettings> lane = event.getY() < timelineView.getHeight() / 2f
                ? TimelineData.instance().getMusicData() : TimelineData.instance().getRecordAudioData();
        selected = null;
        for (ClipSettings clip : lane) {
            // In points are inclusive and out points exclusive, and a later match overwrites an
            // earlier one. With pieces at 0–5 s and 5–8 s, a tap at 5 s picks the second, and a
            // tap on empty space leaves selected null.
            if (clip.getInPoint() <= time && time < clip.getOutPoint()) {
                selected = clip;
            }
        }
        refresh();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancel or a missing intent is ignored.
        if (requestCode != REQUEST_MUSIC || resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        MusicClip music = (MusicClip) data.getSerializableExtra("musicInfo");
        if (music == null) {
            return;
        }
        long inPoint = streamingContext.getTimelineCurrentPosition(mTimeline);
        // Music ends at the earlier of its own length and the next music start. At playhead 2 s,
        // 10 s of music with a piece at 6 s gives an out point of 6 s. nextStart returns the
        // playhead itself when it lies inside a piece, so outPoint equals inPoint and nothing is
        // added.
        long outPoint = Math.min(inPoint + music.getDuration(), nextStart(TimelineData.instance().getMusicData(), inPoint));
        if (outPoint <= inPoint) {
            return;
        }
        music.setInPoint(inPoint);
        music.setOutPoint(outPoint);
        music.setTrimIn(0);
        // Plays from the start of the file for the span's length, 4 s in the example above.
        music.setTrimOut(outPoint - inPoint);
        insert(TimelineData.instance().getMusicData(), music, TRACK_MUSIC);
    }

    /** Records a voice-over from the playhead up to the next one or the end. */
    void onRecordPermissionGranted() {
        long inPoint = streamingContext.getTimelineCurrentPosition(mTimeline);
        // The recording may run up to the next voice-over or the timeline's end; if the playhead
        // is inside a voice-over there is no room, and nothing opens.
        long outPoint = nextStart(TimelineData.instance().getRecordAudioData(), inPoint);
        if (outPoint <= inPoint) {
            return;
        }
        if (mRecordPopup == null) {
            mRecordPopup = new MusicRecordPopup(requireActivity());
            mRecordPopup.onComplete(new ClipDurationClamp(this));
            mRecordPopup.setOnDismissListener(new MusicPopupDismissHandler(this));
        }
        mRecordPopup.show(inPoint, outPoint);
        // Reports the popup as shown, as editSelected does.
        onPopShowChanged(true);
    }

    /** Adds a finished voice-over (its out point already cut to the timeline). */
    void addRecord(FxClip record) {
        record.setTrimIn(0);
        // Plays the recorded file from its start for the span's length.
        record.setTrimOut(record.getOutPoint() - record.getInPoint());
        insert(TimelineData.instance().getRecordAudioData(), record, TRACK_RECORD);
    }

    private <T extends ClipSettings> void insert(List<T> list, T clip, int trackIndex) {
        int index = 0;
        // Finds the first piece that does not start earlier, so the list stays sorted by in point
        // and a new piece goes before any piece with the same start. With starts 0, 4 and 9 s, a
        // piece at 5 s goes at index 2.
        while (index < list.size() && list.get(index).getInPoint() < clip.getInPoint()) {
            index++;
        }
        list.add(index, clip);
        // The whole track is laid out again, so track clip indexes follow list order.
        rebuildTrack(list, trackIndex);
        selected = clip;
        refresh();
    }

    /** The start of the first piece after time in list, or the timeline's end. */
    private long nextStart(List<? extends ClipSettings> list, long time) {
        // Starts from the timeline's end and keeps the earliest later start. With pieces at 1–3 s
        // and 7–9 s, time 4 s gives 7 s, and time 2 s returns 2 s because that piece covers it.
        long next = mTimeline.getDuration();
        for (ClipSettings clip : list) {
            if (clip.getInPoint() > time) {
                next = Math.min(next, clip.getInPoint());
            } else if (clip.getOutPoint() > time) {
                return time;
            }
        }
        return next;
    }

    /** Lays the pieces of list on the audio track again. */
    private void rebuildTrack(List<? extends ClipSettings> list, int trackIndex) {
        NvsAudioTrack track = mTimeline.getAudioTrackByIndex(trackIndex);
        // With no such track the list still changes, but the timeline does not.
        if (track == null) {
            return;
        }
        // Removes at index 0 until the track is empty, then re-adds every piece.
        while (track.getClipCount() > 0) {
            track.removeClip(0);
        }
        for (ClipSettings clip : list) {
            // Places the file at its in point, playing trimIn to trimOut; a piece the track fails
            // to add gets no fade or volume and is skipped.
            NvsAudioClip audioClip = track.addClip(clip.getFilePath(), clip.getInPoint(), clip.getTrimIn(), clip.getTrimOut());
            if (audioClip != null) {
                audioClip.setFadeInDuration(clip.getFadeInDuration());
                audioClip.setFadeOutDuration(clip.getFadeOutDuration());
                // The same gain on left and right.
                audioClip.setVolumeGain(clip.getVolume(), clip.getVolume());
            }
        }
    }

    private void editSelected() {
        List<MusicClip> music = TimelineData.instance().getMusicData();
        // -1 when selected is a voice-over or null, and then nothing opens.
        int index = music.indexOf(selected);
        NvsAudioTrack track = mTimeline.getAudioTrackByIndex(TRACK_MUSIC);
        NvsAudioClip audioClip = index < 0 || track == null ? null : track.getClipByIndex(index);
        if (audioClip == null) {
            return;
        }
        if (mEditPopup == null) {
            mEditPopup = new MusicEditPopup(requireActivity());
            mEditPopup.setOnDismissListener(new MusicPopupDismissListener(this));
        }
        ((EditActivity) requireActivity()).stopVideo();
        // The popup gets the piece, its clip on the track and the playhead.
        mEditPopup.show(selected, audioClip, streamingContext.getTimelineCurrentPosition(mTimeline));
        onPopShowChanged(true);
    }

    private void deleteSelected() {
        List<MusicClip> music = TimelineData.instance().getMusicData();
        List<FxClip> records = TimelineData.instance().getRecordAudioData();
        // remove returns false when the piece is not in that list, so the voice-overs are tried
        // next, and only the track whose list changed is rebuilt.
        if (music.remove(selected)) {
            rebuildTrack(music, TRACK_MUSIC);
        } else if (records.remove(selected)) {
            rebuildTrack(records, TRACK_RECORD);
        }
        selected = null;
        refresh();
    }

    /** The view with the id in this fragment's view (the name its view helpers use). */
    View _$_findCachedViewById(int id) {
        // Null before the view exists or after it is gone.
        return getView() == null ? null : getView().findViewById(id);
    }

    /** Returns the pieces of music and voice-over, e.g. after the data was replaced. */
    void update() {
        // Passes copies, so the stored lists are only read while the tracks are rebuilt.
        rebuildTrack(new ArrayList<>(TimelineData.instance().getMusicData()), TRACK_MUSIC);
        rebuildTrack(new ArrayList<>(TimelineData.instance().getRecordAudioData()), TRACK_RECORD);
        refresh();
    }
}
