/*
 * Shows a transition slot on the timeline as an icon plus a divider line, inflated from
 * timeline_transition_layout. It holds one FilterItem and picks the icon by that item's filter
 * mode. A null item or mode none shows the add image, built-in items show a bundled drawable, and
 * any other mode loads the item's image URL. Click listeners read the held item back through
 * getTransitionBO.
 */
package com.ixveno.light.vlog.view.timeline;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixveno.light.R;
import com.ixveno.light.vlog.data.FilterItem;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class TimeLineTransitionView extends FrameLayout {
    private View line;
    private ImageView transitionImage;
    private FilterItem transitionItem;
    /**
     * Kept for the image loader in setTransitionBO.
     */
    private Context context;


    public TimeLineTransitionView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TimeLineTransitionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TimeLineTransitionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TimeLineTransitionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }
    private void initViews() {
        View view = View.inflate(context, R.layout.timeline_transition_layout, this);//初始化布局
        line = view.findViewById(R.id.line);
        transitionImage = view.findViewById(R.id.iv_timeline_transition);
        // Starts with the add image, so a slot with no item looks the same as one given null.
        transitionImage.setImageResource(R.drawable.timeline_add_img);

    }

    public FilterItem getTransitionBO() {
        return transitionItem;
    }

    public void setLineVisibity(int visibility){
        if(line!=null){
            line.setVisibility(visibility);
        }
    }
    /**
     * Stores the item even when null, so getTransitionBO returns exactly what was last set.
     */
    public void setTransitionBO(FilterItem item) {
        this.transitionItem = item;
        if (transitionItem != null) {
            if (FilterItem.FILTERMODE_NO == transitionItem.getFilterMode()) {//没有效果
                transitionImage.setImageResource(R.drawable.timeline_add_img);

            } else if (FilterItem.FILTERMODE_BUILTIN ==  item.getFilterMode()) {//本地效果
                // 0 is never a valid resource id, so a built-in item without one falls back to the
                // add image.
                if(transitionItem.getImageId()!=0) {
                    transitionImage.setImageResource(transitionItem.getImageId());
                }else{
                    transitionImage.setImageResource(R.drawable.timeline_add_img);
                }

            } else {//远程下载

                ImageLoadUtils.loadImageView(context, transitionItem.getImageUrl(), transitionImage);

            }
        } else {
            transitionImage.setImageResource(R.drawable.timeline_add_img);
        }

    }


    /**
     * Called by the slot click listeners with the slot index and the item from getTransitionBO,
     * which is null if none was set.
     */
    public interface TransitionClickListener {
        public void onAddTransitionItemClick(int index, FilterItem item);
    }

}
