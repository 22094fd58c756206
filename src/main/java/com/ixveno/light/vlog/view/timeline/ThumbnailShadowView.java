/*
 * Overlay frame that shows one of three looks by toggling two child views from
 * thumbnail_shadow_layout: a shadow, a highlight, or neither. It starts shadowed. setHightLight
 * switches between shadow and highlight, and setSelected hides both.
 */
package com.ixveno.light.vlog.view.timeline;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.ixveno.light.R;

public class ThumbnailShadowView extends FrameLayout {

    private View rootView;
    private View shadowView;
    private View highlightView;


    public ThumbnailShadowView(Context context) {
        super(context);
        initViews(context);
    }

    public ThumbnailShadowView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(context);
    }

    public ThumbnailShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ThumbnailShadowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    private void initViews(Context context) {

        //1.加载布局
        rootView = View.inflate(context, R.layout.thumbnail_shadow_layout, this);//初始化布局

        shadowView =  rootView.findViewById(R.id.shadow);
        // Every constructor leaves the view in the shadowed state.
        shadowView.setVisibility(View.VISIBLE);

        highlightView =  rootView.findViewById(R.id.highlight);
        highlightView.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the two children is visible after this call, so it also undoes setSelected.
     */
    public void setHightLight(boolean isHighlight){
        if(isHighlight){
            shadowView.setVisibility(View.GONE);
            highlightView.setVisibility(View.VISIBLE);
        }else{
            shadowView.setVisibility(View.VISIBLE);
            highlightView.setVisibility(View.GONE);
        }
    }

    /**
     * This no-argument overload is separate from View.setSelected(boolean) and does not change the
     * view's selected state; it only hides both layers until setHightLight is called again.
     */
    public void setSelected() {
        shadowView.setVisibility(View.GONE);
        highlightView.setVisibility(View.GONE);
    }
}
