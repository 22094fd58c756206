package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * ImageView that loads its picture from a URL, cut to a circle when the shape type is "circle".
 */
public class BindingUrlImageView extends AppCompatImageView {
    private String shapeType = "rect";

    public BindingUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public void setImageUrl(String url) {
        if ("circle".equals(shapeType)) {
            ImageLoadUtils.loadCircleImageView(getContext(), url, this);
        } else {
            ImageLoadUtils.loadImageView(getContext(), url, this);
        }
    }
}
