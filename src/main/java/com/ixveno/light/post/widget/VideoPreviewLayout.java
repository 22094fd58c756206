/*
 * A RelativeLayout that holds a video thumbnail, a play button and an edit label. setImageUri
 * stores the Uri and decodes the thumbnail from a file path; play and edit taps pass that Uri to
 * the PreviewClickListener set through setPreviewClickListener.
 */
package com.ixveno.light.post.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixveno.light.R;

/**
 * 普通video预览控件
 */
public class VideoPreviewLayout extends RelativeLayout implements View.OnClickListener {

    private final Context context;

    ImageView previewImage;
    ImageView playButton;
    TextView editView;

    PreviewClickListener clickListener;

    private Uri imageUri;

    public interface PreviewClickListener {
        /**
         * 预览相关事件
         *
         * @param url 本地视频相关uri
         */
        void onPreview(Uri url);

        /**
         * 编辑相关事件
         *
         * @param url 本地视频相关uri
         */
        void onEdit(Uri url);
    }

    public VideoPreviewLayout(Context context) {
        this(context, null);
    }

    public VideoPreviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the child views exist as soon as any constructor
     * returns.
     */
    public VideoPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        // Inflated with attachToRoot true, so the layout's views become children of this layout
        // and the returned view is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.video_preview_widget_layout, this, true);
        this.previewImage = view.findViewById(R.id.iv_video_preview);
        this.playButton = view.findViewById(R.id.iv_video_preview_play);
        this.editView = view.findViewById(R.id.tv_video_edit);

        this.playButton.setOnClickListener(this);
        this.editView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_preview_play:
                // Taps do nothing until both a listener and a Uri are set; for example, a play tap
                // before setImageUri calls no listener.
                if (clickListener != null && imageUri != null) {
                    clickListener.onPreview(imageUri);
                }
                break;
            case R.id.tv_video_edit:
                if (clickListener != null && imageUri != null) {
                    clickListener.onEdit(imageUri);
                }
                break;
        }
    }

    /**
     * 设置url，并加载缩略图
     */
    public void setImageUri(Uri imageUri, String path) {
        this.imageUri = imageUri;
        // decodeFile reads the whole image at full size on the calling thread and returns null
        // when the path can't be decoded, which leaves the thumbnail empty.
        previewImage.setImageBitmap(BitmapFactory.decodeFile(path));
    }


    /**
     * 设置预览功能事件监听器
     */
    public void setPreviewClickListener(PreviewClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
