/*
 * Video cover widget that inflates a still cover ImageView and an animated preview ImageView into
 * this ConstraintLayout. setImageUrl hides both views and, when the diary has a video with a
 * cover, calls loadCover. loadCover starts a Glide load of the cover, resized toward 640 by 360,
 * into the still view. The cover listener receives this view, the cover, the video and the
 * activity. loadGif is package-private and loads the video's animated preview into the second view
 * with its own listener. Each load first clears the earlier Glide request on its target, so a
 * request from a previous bind cannot finish into the view.
 */
package com.ixveno.light.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.util.OssImageUtils;

public class VideoCoverView extends ConstraintLayout {

    private Disposable imageDisposable = null;

    private Disposable gifDisposable = null;

    private StudyDiaryBO diary;

    ImageView imageView;
    ImageView gifView;

    public VideoCoverView(Context context) {
        super(context);
        initViews(context);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (imageDisposable!=null){
            imageDisposable.dispose();
        }
        if (gifDisposable != null) {
            gifDisposable.dispose();
        }
    }

    public void setImageUrl(Activity activity,StudyDiaryBO diary){
        this.diary = diary;

        // Both views are hidden on every bind, so a diary without a video or cover leaves nothing
        // visible.
        imageView.setVisibility(INVISIBLE);
        gifView.setVisibility(INVISIBLE);

        if (diary==null || diary.getVideo()==null || diary.getVideo().getCover() == null){
            return;
        }
        VideoBO video = diary.getVideo();
        loadCover(activity,diary.getVideo().getCover(),video);
    }

    private void loadCover(final Activity activity,final ImageBO cover,final VideoBO video){
        Glide.with(getContext()).clear(imageView);
        imageView.setImageResource(R.drawable.default_image);
        Glide.with(getContext())
                .load(OssImageUtils
                        .getImageResizeStyle(cover.getUrl(),cover.getWidth(),cover.getHeight(),640,360, 0))
                .placeholder(R.drawable.default_image)
                .addListener(new ImageCoverLoadListener(this, cover, video, activity))
                .into(imageView);
    }

    private void initViews(Context context){
        // Passing this as the root attaches the inflated views directly to this layout.
        View view = inflate(context, R.layout.layout_study_and_life_diary_video_cover,this );
        imageView = (ImageView)view.findViewById(R.id.iv_image);
        gifView = (ImageView)view.findViewById(R.id.iv_gif);
    }

    final void loadGif(final Activity activity, final ImageBO cover, final VideoBO video){
        Glide.with(getContext()).clear(gifView);
        gifView.setImageResource(R.drawable.default_image);
        // URLs ending in webp go through Glide's default decoding with GifCoverLoadListener. Any
        // other URL is forced through asGif with CoverGifListener.
        if (video.getGifUrl().endsWith("webp")) {
            // Both branches skip the memory cache, keep only the source data on disk through
            // DiskCacheStrategy.DATA, and size the result to 640 by 360.
            Glide.with(getContext())
                    .load(video.getGifUrl())
                    .placeholder(R.drawable.default_image)
                    .override(640,360)
                    .skipMemoryCache(true)//不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .addListener(new GifCoverLoadListener(this, video))
                    .into(gifView);
        } else {
            Glide.with(getContext()).asGif().load(video.getGifUrl()).placeholder(R.drawable.default_image)
                    .override(640,360)
                    .skipMemoryCache(true)//不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .addListener(new CoverGifListener(this, video))
                    .into(gifView);
        }
    }
}
