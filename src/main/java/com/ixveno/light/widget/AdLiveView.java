/*
 * Banner for a content item of LiveAndAnswerBean that is either a live session or an answer
 * session. initView inflates the layout, caches the child views and the cover's layout params, and
 * sets a click listener built around this view. setData then switches the indicator, button text,
 * label and cover shape by content type, and loads the title and avatar. Type 2 shows an animated
 * gif from the assets and a tall 28x40dp cover. Type 1 shows an animated dot and a round 31dp
 * cover.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.LiveAndAnswerBean;
import com.ixveno.lightlibrary.util.AnimationUtils2;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class AdLiveView extends ConstraintLayout {

    private RoundedImageView coverView;
    private View pointView;
    private ImageView gifView;
    private TextView typeNameView;
    private TextView descView;
    private TextView goView;

    BaseActivity activity;
    LiveAndAnswerBean.Content content;
    String statisticsData;


    public AdLiveView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * A null content hides the view and keeps the previous activity and content fields. Types
     * other than 1 and 2 leave the visibility, indicators and texts as they were, but still get
     * the title, the avatar and the last cover size applied.
     */
    public void setData(BaseActivity activity, LiveAndAnswerBean.Content content) {


        if (content == null) {
            setVisibility(GONE);
            return;
        }

        this.activity = activity;
        this.content = content;

        if (content.getType() == 2) { //1.答疑2.直播
            setVisibility(VISIBLE);
            pointView.setVisibility(GONE);
            gifView.setVisibility(VISIBLE);
            goView.setText(getResources().getString(R.string.str_live_to_add));
            typeNameView.setText(getResources().getString(R.string.str_live));
            // These values go into the shared coverLayoutParams object and only take effect when
            // setLayoutParams runs below.
            coverLayoutParams.width = (int) ScreenUtils.dp2px(28);
            coverLayoutParams.height = (int) ScreenUtils.dp2px(40);
            coverView.setCornerRadius(ScreenUtils.dp2px(3));
            // Glide is skipped when ImageLoadUtils reports the activity invalid, so no gif load
            // starts for that activity.
            if (!ImageLoadUtils.isInValid(activity)) {
                Glide.with(activity).asGif().load(gifUrl).into(gifView);
            }
        } else if (content.getType() == 1) {
            setVisibility(VISIBLE);
            pointView.setVisibility(VISIBLE);
            gifView.setVisibility(GONE);
            goView.setText(getResources().getString(R.string.str_live_to_answer));
            typeNameView.setText(getResources().getString(R.string.str_answer));
            // The dot is animated only in the answer branch, where it is made visible; the live
            // branch hides it.
            AnimationUtils2.dotAnimation(pointView);
            coverLayoutParams.width = (int) ScreenUtils.dp2px(31);
            coverLayoutParams.height = (int) ScreenUtils.dp2px(31);
            // A radius of half the 31dp side makes the cover a circle.
            coverView.setCornerRadius(ScreenUtils.dp2px(31f / 2));
        }

        // Reapplying the params requests a new layout with the size chosen above.
        coverView.setLayoutParams(coverLayoutParams);

        descView.setText(content.getTitle());
        ImageLoadUtils.loadImageView(activity, content.getAvatar(), coverView);
    }


    public void setStatisticsData(String statisticsData) {
        this.statisticsData = statisticsData;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_ad_view, this);
        coverView = findViewById(R.id.riv_cover);
        pointView = findViewById(R.id.point_view);
        gifView = findViewById(R.id.iv_live_gif);
        typeNameView = findViewById(R.id.tv_type_name);
        descView = findViewById(R.id.tv_desc);
        goView = findViewById(R.id.tv_go);

        new ShapeBackground.Builder()
                .setBackgroundColor(Color.parseColor("#F2F5FF"))
                .setCornerRadius(ScreenUtils.dp2px(8))
                .setStrokeColor(Color.parseColor("#D0DBFF"))
                .setStrokeWidth(ScreenUtils.dp2px(1f))
                .build()
                .setBackground(this);

        // Cached once here; setData changes this same object instead of building new params. The
        // cast needs the cover's parent in the inflated layout to be this ConstraintLayout.
        coverLayoutParams = (LayoutParams) coverView.getLayoutParams();

        setOnClickListener(new AdLiveClickListener(this));

    }


    /**
     * Filled in initView and reused by every setData call.
     */
    private LayoutParams coverLayoutParams;
    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * path is set before setData can use it.
     */
    private String gifUrl = "file:///android_asset/live.gif";

    public AdLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
