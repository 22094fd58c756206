package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Picture of a message card: loads a url, a file or a resource, showing the given drawable while
 * loading and when the picture cannot be had. A width and height above 0 ask for a picture of that
 * size. The ext argument ("gif" or "") is not needed: Glide tells animated pictures by their
 * content.
 */
public class MsgThumbImageView extends AppCompatImageView {

    public MsgThumbImageView(Context context) {
        super(context);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAsUrl(String url, int width, int height, int defaultResId, String ext) {
        load(TextUtils.isEmpty(url) ? null : url, width, height, defaultResId);
    }

    public void loadAsUrl(String url, int defaultResId, String ext) {
        loadAsUrl(url, 0, 0, defaultResId, ext);
    }

    public void loadAsPath(String path, int width, int height, int defaultResId, String ext) {
        load(TextUtils.isEmpty(path) ? null : new File(path), width, height, defaultResId);
    }

    public void loadAsResource(int resId, int defaultResId) {
        load(resId, 0, 0, defaultResId);
    }

    private void load(Object model, int width, int height, int defaultResId) {
        RequestOptions options = new RequestOptions().placeholder(defaultResId).error(defaultResId);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(getContext()).load(model).apply(options).into(this);
    }
}
