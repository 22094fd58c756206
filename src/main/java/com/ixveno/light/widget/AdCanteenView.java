/*
 * Card that shows one canteen or group entry from a user's home data. The constructors inflate and
 * style the layout, and then setData fills in the label, count, cover and texts from a Content
 * bean. setData uses the group label and group count when the content is group-only, and the
 * product label and product count otherwise. For the item it prefers the group's entry over the
 * product's. The card hides itself when there is no content or no item to show.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.light.R;
import com.ixveno.light.bean.UserHomeChaliBean;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class AdCanteenView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Holds the last non-null content given to setData; a null call returns early and leaves it
     * unchanged.
     */
    private UserHomeChaliBean.Content content;
    private Context context;
    private String statisticsData;
    private TextView typeNameView;
    private TextView countView;
    private RoundedImageView coverView;
    private TextView nameView;
    private TextView typeView;
    private TextView descView;
    /**
     * Stored on every setData call, including calls with null content.
     */
    private int position;

    public AdCanteenView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * All three constructors call this, and it must run before setData, because setData writes
     * into the views found here.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_ad_canteen, this);

        typeNameView = findViewById(R.id.tv_type_name);
        countView = findViewById(R.id.tv_count);
        coverView = findViewById(R.id.riv_cover);
        nameView = findViewById(R.id.tv_name);
        typeView = findViewById(R.id.tv_type);
        descView = findViewById(R.id.tv_desc);


        // Filled background with 4dp rounded corners for the type tag; the radius goes through
        // dp2px so it scales with screen density.
        new ShapeBackground.Builder()
                .setBackgroundColor(Color.parseColor("#5AC3BE"))
                .setCornerRadius(ScreenUtils.dp2px(4))
                .build()
                .setBackground(typeView);

        // Card background with a fill, 8dp corners and a 1dp stroke, applied to this view itself.
        new ShapeBackground.Builder()
                .setBackgroundColor(Color.parseColor("#F4FCFB"))
                .setCornerRadius(ScreenUtils.dp2px(8))
                .setStrokeWidth(ScreenUtils.dp2px(1))
                .setStrokeColor(Color.parseColor("#EDF0FC"))
                .build()
                .setBackground(this);

        // The view is its own click listener, so a tap anywhere on the card reaches onClick.
        setOnClickListener(this);
    }

    /**
     * Visibility is decided twice: a null content hides the card at once, and a content with
     * neither a group item nor a product item hides it further down.
     */
    public void setData(int position, UserHomeChaliBean.Content content) {
        this.position = position;
        if (content == null) {
            setVisibility(GONE);
            return;
        }
        // Made visible again because an earlier call may have hidden it; the item check below can
        // still hide it.
        setVisibility(VISIBLE);


        if (content.isOnlyGroup()) {
            typeNameView.setText(context.getResources().getString(R.string.str_ta_create_group));
            countView.setText(String.valueOf(content.getGroupCount()));
        } else {
            typeNameView.setText(context.getResources().getString(R.string.str_canteen));
            countView.setText(String.valueOf(content.getProductCount()));
        }

        // The group item wins, and the product item is used only when there is no group item.
        UserHomeChaliBean.ProductBo productInfo = content.getShowGroup();
        if (productInfo == null)
            productInfo = content.getShowProduct();

        if (productInfo != null) {
            nameView.setText(productInfo.getTitle());
            descView.setText(productInfo.getDesc());
            typeView.setText(getTypeLabel(productInfo.getType()));
            ImageLoadUtils.loadImageView(context, productInfo.getAvatar(), coverView);
        } else {
            // Nothing is cleared, so the hidden views keep the texts from earlier calls.
            setVisibility(GONE);
        }

        // Stored last, even when the card has just been hidden for lacking an item.
        this.content = content;
    }

    @Override
    public void onClick(View v) {
    }

    public void setStatisticsData(String statisticsData) {
        this.statisticsData = statisticsData;
    }

    public AdCanteenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdCanteenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Maps type codes 1 to 7 to fixed labels; any other code, including 0, gives an empty string
     * and leaves the tag blank.
     */
    private String getTypeLabel(int type) {
        String result = "";
        switch (type) {
            case 1:
                result = "图文专辑";
                break;
            case 2:
                result = "音频专辑";
                break;
            case 3:
                result = "视频专辑";
                break;
            case 4:
                result = "付费Live";
                break;
            case 5:
                result = "契约群";
                break;
            case 6:
                result = "打卡群";
                break;
            case 7:
                result = "讨论组";
                break;
            default:
                break;
        }
        return result;
    }

}
