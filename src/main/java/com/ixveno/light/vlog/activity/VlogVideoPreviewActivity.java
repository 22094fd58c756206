/*
 * Pages through the start page's media in a ViewPager and keeps the chosen items in checked, in
 * the order they were chosen. mediaList still holds the start page's recorder cell at index 0, so
 * pager position p maps to mediaList index p + 1, and there is one page fewer than list entries.
 * onCreate, each page change and each tap on the count badge end in refresh. refresh rebuilds the
 * badge, the bottom strip and the next button from checked. onNextClicked writes the chosen items
 * into TimelineData as clips, opens VlogPreviewActivity and closes this screen.
 */
package com.ixveno.light.vlog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixveno.light.R;
import com.ixveno.light.vlog.adapter.VideoImageAdapter;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.widget.VideoPreviewView;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.LinkedList;

import cn.jzvd.Jzvd;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Looking through the phone's media one by one (swiping), choosing or dropping each; the chosen
 * ones show in a strip at the bottom. "Next" makes the vlog of the chosen ones.
 */
public final class VlogVideoPreviewActivity extends BaseActivity {
    private static final String EXTRA_MEDIA = "media";
    private static final String EXTRA_CHECKED = "checked";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_FROM_WHERE = "fromWhere";
    private static final String EXTRA_PAGE_SOURCE = "pageSource";

    private final Lazy<VideoImageAdapter> adapterLazy = LazyKt.lazy(VideoImageAdapterFactory.INSTANCE);
    /** All the media, the first entry being the recorder cell of the start page. */
    ArrayList<MediaData> mediaList;
    /**
     * Order is choice order, and the badge shows an item's 1-based place here; add, remove and
     * indexOf match items through MediaData's equals.
     */
    private final LinkedList<MediaData> checked = new LinkedList<>();

    /** position is the tapped cell of the start page (the recorder cell is 0). */
    public static void launch(Context context, ArrayList<MediaData> media, ArrayList<MediaData> checked, int position,
                              int requestCode, String fromWhere, String pageSource) {
        // Both lists travel as Serializable extras and are read back with getSerializableExtra in
        // onCreate.
        context.startActivity(new Intent(context, VlogVideoPreviewActivity.class)
                .putExtra(EXTRA_MEDIA, media).putExtra(EXTRA_CHECKED, checked).putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_FROM_WHERE, fromWhere).putExtra(EXTRA_PAGE_SOURCE, pageSource));
    }

    @Override
    public String getTag() {
        return "视频预览";
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vlog_video_preview);
        // If the extra is missing, mediaList stays null and the pager adapter reports zero pages.
        mediaList = (ArrayList<MediaData>) getIntent().getSerializableExtra(EXTRA_MEDIA);
        ArrayList<MediaData> checkedExtra = (ArrayList<MediaData>) getIntent().getSerializableExtra(EXTRA_CHECKED);
        // The picks made on the start page seed the choice list, keeping their order.
        if (checkedExtra != null) {
            checked.addAll(checkedExtra);
        }
        PreviewNoDoubleClick clickListener = new PreviewNoDoubleClick(this);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_check_num).setOnClickListener(clickListener);
        findViewById(R.id.tv_next).setOnClickListener(clickListener);
        RecyclerView strip = findViewById(R.id.rv_checked);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(getMAdapter());
        // The strip adapter gets the live checked list here; refresh later gives it a separate
        // ArrayList built from checked.
        getMAdapter().setMediaList(checked);
        getMAdapter().setOnItemClickListener(new VideoPreviewItemClick(this));
        ViewPager pager = findViewById(R.id.vp_video);
        pager.setAdapter(new PreviewPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops any playing video before the badge is updated for the newly shown item.
                Jzvd.releaseAllVideos();
                refresh();
            }
        });
        // The start page counts the recorder cell, so cell n opens page n - 1: tapping cell 5
        // opens page 4. The default of 1 and the max keep the page at 0 or above.
        pager.setCurrentItem(Math.max(0, getIntent().getIntExtra(EXTRA_POSITION, 1) - 1), false);
        // Called directly so the badge is right even when the pager fires no selection because it
        // is already on the target page.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all Jzvd players whenever the screen pauses.
        Jzvd.releaseAllVideos();
    }

    /** The media on the current page. */
    private MediaData current() {
        // Adds one to skip the recorder cell, matching instantiateItem.
        return mediaList.get(((ViewPager) findViewById(R.id.vp_video)).getCurrentItem() + 1);
    }

    /** Chooses or drops the current media. */
    void onCheckNumClicked() {
        MediaData media = current();
        // remove returns false when the item was not chosen, so one tap appends it and the next
        // tap drops it; any items after it move up one number.
        if (!checked.remove(media)) {
            checked.add(media);
        }
        refresh();
    }

    /** Makes the vlog of the chosen media, like "next" on the start page. */
    void onNextClicked() {
        TimelineData data = TimelineData.instance();
        AddTopicBO topic = data.getTopicBO();
        boolean topicChangeable = data.isTopicChangeable();
        // As on the start page, the topic and its flag are carried across clear().
        data.clear();
        data.setTopicBO(topic);
        data.setTopicChangeable(topicChangeable);
        ArrayList<ClipInfo> clips = new ArrayList<>();
        for (MediaData media : checked) {
            ClipInfo clip = new ClipInfo();
            clip.setFilePath(media.getPath());
            clips.add(clip);
        }
        data.setClipInfoData(clips);
        data.setDefaultResolution();
        data.setSvlogType("导入");
        String fromWhere = getIntent().getStringExtra(EXTRA_FROM_WHERE);
        String pageSource = getIntent().getStringExtra(EXTRA_PAGE_SOURCE);
        VlogPreviewActivity.Companion.launch(this, false, fromWhere == null ? "" : fromWhere, false,
                pageSource == null ? "" : pageSource, false);
        // This screen closes after starting the vlog preview, so it is not in the back stack
        // behind it.
        finish();
    }

    private void refresh() {
        TextView checkNum = findViewById(R.id.tv_check_num);
        // indexOf gives -1 when the current item is not chosen, otherwise its 0-based place; the
        // badge shows place + 1, so the first choice reads 1.
        int index = checked.indexOf(current());
        checkNum.setSelected(index >= 0);
        checkNum.setText(index >= 0 ? String.valueOf(index + 1) : "");
        // A separate list goes to the adapter, so later edits to checked do not touch the list the
        // adapter holds.
        getMAdapter().setNewData(new ArrayList<>(checked));
        getMAdapter().checkData(index >= 0 ? current() : null);
        // The bottom strip and the next button are shown or enabled only while at least one item
        // is chosen.
        findViewById(R.id.ll_bottom).setVisibility(checked.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_next).setEnabled(!checked.isEmpty());
    }

    /** The view with the id (the name the view helpers of this screen use). */
    View _$_findCachedViewById(int id) {
        return findViewById(id);
    }

    VideoImageAdapter getMAdapter() {
        return adapterLazy.getValue();
    }

    /** One page per photo or video (the recorder cell left out). */
    private final class PreviewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One fewer than the list, for the recorder cell.
            return mediaList == null ? 0 : mediaList.size() - 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MediaData media = mediaList.get(position + 1);
            VideoPreviewView view = new VideoPreviewView(VlogVideoPreviewActivity.this);
            // Only videos get a player source; the thumbnail is loaded from the path for photos
            // and videos alike.
            if (media.getType() == MediaData.TYPE_VIDEO) {
                view.setUp(media.getPath(), "", Jzvd.SCREEN_NORMAL);
            }
            ImageLoadUtils.loadImageView(VlogVideoPreviewActivity.this, media.getPath(), view.thumbImageView);
            view.setOnStateListener(new PreviewChangeListener(VlogVideoPreviewActivity.this, position, container));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added and returned as its key, which is why
            // isViewFromObject compares the view with the object directly.
            container.removeView((View) object);
        }
    }
}
