/*
 * Lets the user pick a cover frame and decorate it. onCreate builds the streaming context, a
 * single-clip timeline, the text popup and the sticker adapter through helper objects, then sets
 * up a StickerView with delete and zoom icons over the live window. coverTime ties the steps
 * together: it starts from the item's earlier VideoEditBO, moves with every seekTimeline call, and
 * confirm grabs the frame at it. The sticker list, seek bar, sticker view and close and confirm
 * buttons report to listener objects built with this activity. onDestroy stops the context and
 * removes the timeline.
 */
package com.ixveno.light.post;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.post.adapter.VideoCoverStickerAdapter;
import com.ixveno.light.post.bean.PictureEditBO;
import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.bean.VideoEditBO;
import com.ixveno.light.post.utils.sticker.BitmapSticker;
import com.ixveno.light.post.utils.sticker.CompoundCaptionSticker;
import com.ixveno.light.post.utils.sticker.IconSticker;
import com.ixveno.light.post.utils.sticker.RemoveStickerAction;
import com.ixveno.light.post.utils.sticker.StickerView;
import com.ixveno.light.post.utils.sticker.StickerZoomListener;
import com.ixveno.light.post.utils.sticker.TitleSticker;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.SpUtils;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import java.io.File;
import java.util.Arrays;

/**
 * Makes the cover of a post's video: the user picks a frame with the seek bar and puts stickers on
 * it. Confirm writes the frame with its stickers as the cover and returns the item under
 * "videoItem", its VideoEditBO keeping the frame time and the stickers.
 */
public class VideoCoverActivity extends BaseActivity {
    /**
     * addSticker refuses a sixth sticker; its toast text spells out 5, so both must change
     * together.
     */
    private static final int MAX_STICKERS = 5;
    /**
     * The seek bar works in thousandths of the video's duration.
     */
    private static final int SEEK_MAX = 1000;

    /** The caption line the text popup edits. */
    public int textIndex;
    public TitlesPopupWindow mTextEditPop;
    private Item item;
    private NvsStreamingContext streamingContext;
    private NvsTimeline timeline;
    private VideoCoverStickerAdapter mAdapter;
    private long coverTime;

    public static void launch(Activity activity, Item item, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoCoverActivity.class).putExtra("videoItem", item), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cover);
        item = getIntent().getParcelableExtra("videoItem");
        streamingContext = new StreamingContextProvider(this).invoke();
        timeline = new TimelineProvider(this).invoke();
        mTextEditPop = new TitlesPopupWindowProvider(this).invoke();
        mAdapter = VideoCoverStickerAdapterFactory.INSTANCE.invoke();
        streamingContext.connectTimelineWithLiveWindow(timeline, (NvsLiveWindow) findViewById(R.id.liveWindow));

        StickerView stickerView = findViewById(R.id.stickerView);
        IconSticker delete = new IconSticker(ContextCompat.getDrawable(this, R.drawable.picture_edit_sticker_delete), 0);
        delete.setIconEvent(new RemoveStickerAction());
        IconSticker zoom = new IconSticker(ContextCompat.getDrawable(this, R.drawable.ic_sticker_widget_scale), 3);
        zoom.setIconEvent(new StickerZoomListener());
        stickerView.setIcons(Arrays.asList(delete, zoom));
        stickerView.setConstrained(true);
        stickerView.setOnStickerOperationListener(new VideoCoverStickerListener(this));
        // A cover edited before keeps its frame time and stickers, so reopening the screen resumes
        // that edit; a fresh item starts at time 0.
        if (item.videoEditBO != null) {
            coverTime = item.videoEditBO.getCoverTime();
            stickerView.addOldSticker(item.videoEditBO.getCoverSticker());
        }

        RecyclerView list = findViewById(R.id.rv_sticker);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new StickerItemClickListener(this));

        SeekBar seekBar = findViewById(R.id.seekBar);
        seekBar.setMax(SEEK_MAX);
        // Maps coverTime onto 0..1000, e.g. coverTime 3,000,000 on a duration of 12,000,000 gives
        // progress 250. The product is taken in long arithmetic, and a zero duration gives 0
        // instead of a division by zero.
        seekBar.setProgress(timeline.getDuration() > 0 ? (int) (coverTime * SEEK_MAX / timeline.getDuration()) : 0);
        VideoCoverSeekListener seekListener = new VideoCoverSeekListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user seek; progress changes made from code are ignored.
                if (fromUser) {
                    // Passes a fraction from 0 to 1, e.g. progress 250 becomes 0.25.
                    seekListener.invoke((float) progress / SEEK_MAX);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        VideoCoverClickListener clickListener = new VideoCoverClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.iv_confirm).setOnClickListener(clickListener);
        // Shows the starting frame through the same path the seek bar uses, which also keeps
        // coverTime as it is.
        seekTimeline(coverTime);
        // The tip that points at the cover title area shows once.
        if (SpUtils.getBoolean("SP_FIRST_VIDEO_COVER", "SP_FIRST_VIDEO_COVER", true)) {
            // The flag is cleared before the tip is posted, so the tip appears only on the first
            // open, even if the screen closes early.
            SpUtils.saveBoolean("SP_FIRST_VIDEO_COVER", "SP_FIRST_VIDEO_COVER", false);
            // Posted so the runnable runs after the dashed box is attached and on the main thread.
            findViewById(R.id.dashedBox).post(new CoverDashedBoxRunnable(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback stops before the timeline it uses is removed.
        streamingContext.stop();
        TimelineUtil.removeTimeline(timeline);
    }

    public NvsTimeline createTimeline() {
        ClipInfo clip = new ClipInfo();
        clip.setFilePath(item.filePath);
        // A positive trimOut marks a trimmed item; otherwise the clip keeps the file's full
        // length.
        if (item.trimOut > 0) {
            clip.changeTrimIn(item.trimIn);
            clip.changeTrimOut(item.trimOut);
        }
        return TimelineUtil.createSingleClipTimeline(
                TimelineUtil.getVideoEditResolution(TimelineUtil.getVideoRatio(item.filePath)), clip, true);
    }

    public TitlesPopupWindow createTitlesPopupWindow() {
        // ColorPickCallback gets this activity, so a color chosen in the popup is handed back
        // here.
        return new TitlesPopupWindow(this, new ColorPickCallback(this));
    }

    public NvsTimeline getTimeline() {
        return timeline;
    }

    public VideoCoverStickerAdapter getMAdapter() {
        return mAdapter;
    }

    public void seekTimeline(long timestamp) {
        // coverTime follows every seek, so confirm grabs the last frame sought.
        coverTime = timestamp;
        streamingContext.seekTimeline(timeline, timestamp, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 0);
    }

    public void addSticker(StickerSpec spec) {
        StickerView stickerView = findViewById(R.id.stickerView);
        // The limit counts every sticker on the view, including ones restored from the item.
        if (stickerView.getStickerCount() >= MAX_STICKERS) {
            showToast("最多只能添加5个贴纸", false);
            return;
        }
        switch (spec.getType()) {
            case TITLE:
                TitleSticker title = new TitleSticker();
                title.setStickerPosition(spec.getStickerPosition());
                title.setStickerBelong(spec.getStickerBelong());
                // A title sticker takes only the first options entry, while a compound caption
                // below takes the whole list.
                title.getBorderText().setStickerOptions(spec.getStickerOptions().get(0));
                title.getBorderText().setPaddingOptions(spec.getPaddingOption());
                title.setTextDrawableOptions(spec.getTextDrawableOptions());
                stickerView.addSticker(title);
                break;
            case COMPOUNDCAPTION:
                CompoundCaptionSticker caption = new CompoundCaptionSticker();
                caption.setStickerPosition(spec.getStickerPosition());
                caption.setStickerBelong(spec.getStickerBelong());
                caption.getMultiBorderText().setStickerOptions(spec.getStickerOptions());
                caption.getMultiBorderText().setPaddingOptions(spec.getPaddingOption());
                caption.setTextDrawableOptions(spec.getTextDrawableOptions());
                stickerView.addSticker(caption);
                break;
            case BITMAP_STICKER:
                BitmapSticker sticker = new BitmapSticker(ContextCompat.getDrawable(this, spec.getResId()));
                sticker.setStickerPosition(spec.getStickerPosition());
                stickerView.addSticker(sticker);
                break;
            // Any other type adds nothing.
            default:
                break;
        }
    }

    /**
     * Writes the chosen frame with its stickers as the cover and hands the item back.
     */
    public void confirm() {
        StickerView stickerView = findViewById(R.id.stickerView);
        // The frame is grabbed at coverTime with the timeline's own pixel aspect ratio, then the
        // stickers are drawn over it into a new random JPEG file.
        Bitmap frame = streamingContext.grabImageFromTimeline(timeline, coverTime, timeline.getVideoRes().imagePAR);
        File cover = FileUtil.createRandomJpegFile("video_cover", this);
        stickerView.saveBitmap(cover, frame);
        item.coverPath = cover.getAbsolutePath();
        // The frame time and the stickers, stored as a string, are what onCreate reads back
        // through getCoverTime and getCoverSticker next time.
        item.videoEditBO = new VideoEditBO(coverTime, PictureEditBO.toStr(stickerView.getStickers()));
        // The item goes back under the same extra key it arrived with.
        setResult(RESULT_OK, new Intent().putExtra("videoItem", item));
        finish();
    }

    /** The Java listeners of this screen look its views up here. */
    public View _$_findCachedViewById(int id) {
        // Every lookup goes straight to findViewById; nothing is cached.
        return findViewById(id);
    }

    @Override
    public String getTag() {
        return "视频封面编辑";
    }
}
