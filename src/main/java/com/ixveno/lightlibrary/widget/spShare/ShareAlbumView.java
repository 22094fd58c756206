/*
 * Renders a forwarded album or Live resource as a card with a cover, a type label, a title with an
 * optional serial-state badge, a description, a price and a go button. Each of the three data
 * setters reads a different source (a DiaryAlbumBO, a ForwardShareInfo or a StudyDiaryBO) and maps
 * its type code to a label. It then chooses either the normal album layout or a sticker layout,
 * which hides the type label and shows the sticker row. setStateText builds the badged title for
 * the normal layout. setViewBg switches the card between light and dark colours on its own, apart
 * from the data setters. Child views are looked up once during construction, so any setter may be
 * called after that.
 */
package com.ixveno.lightlibrary.widget.spShare;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.ColorResources;
import com.ixveno.lightlibrary.DrawableResources;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.StringResources;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.StudyAndLifeQuestionAndLiveItemView;
import com.ixveno.lightlibrary.widget.StudyAndLifeQuestionAndLiveStickerView;
import com.ixveno.lightlibrary.widget.span.RoundBackgroundSpan;

/***
 * @description : 数据是专辑、Live数据转发
 **/
public class ShareAlbumView extends ConstraintLayout {

    /**
     * Child views cached in initView from the inflated view_share_album layout; findViewById gives
     * null for any id that layout lacks.
     */
    private ConstraintLayout resourceLayout;
    private RoundedImageView coverImage;
    private TextView typeText;
    private TextView titleText;
    private TextView descText;
    private TextView priceText;
    private TextView goButton;
    private TextView forwardTagText;
    private View dividerView;
    /**
     * Construction context, kept for image loading and resource lookups in the setters.
     */
    private Context context;
    private StudyAndLifeQuestionAndLiveStickerView stickerView;
    private StudyAndLifeQuestionAndLiveItemView stickerItemView;

    public ShareAlbumView(Context context) {
        super(context);
        initView(context);
    }

    public ShareAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareAlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor. It inflates the layout with this view as parent, so the
     * layout's children become children of this ConstraintLayout, and then caches the views the
     * setters use.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.view_share_album, this);
        coverImage = findViewById(ResourceIds.iv_res_cover);
        typeText = findViewById(ResourceIds.tv_resources_type);
        titleText = findViewById(ResourceIds.tv_res_title);
        descText = findViewById(ResourceIds.tv_res_content);
        priceText = findViewById(ResourceIds.tv_res_price);
        goButton = findViewById(ResourceIds.tv_res_tag);
        resourceLayout = findViewById(ResourceIds.forward_resource);
        dividerView = findViewById(ResourceIds.view_line_album);
        forwardTagText = findViewById(ResourceIds.tv_str);
        stickerView = findViewById(ResourceIds.sticker);
        stickerItemView = findViewById(ResourceIds.ll_sticker);
    }

    /**
     * Fills the card from an album entity, and a null album hides the whole view. Types 1, 2 and 3
     * map to the picture-text, audio and video album labels. Any other value, including 0, falls
     * through to the paid Live label. The title gets the serial-state badge and the sticker row is
     * hidden.
     */
    public void setShareAdCardData(DiaryAlbumBO albumBO) {
        if (albumBO == null) {
            setVisibility(GONE);
            return;
        }
        String type = "";
        switch (albumBO.getType()) {
            case 1: {
                type = "图文专辑";
                break;
            }
            case 2: {
                type = "音频专辑";
                break;
            }
            case 3: {
                type = "视频专辑";
                break;
            }
            default: {
                type = "付费Live";
                break;
            }
        }
        // Shown again because an earlier null call may have hidden this reused view.
        setVisibility(VISIBLE);
        ImageLoadUtils.loadImageView(context, albumBO.getCoverUrl(), coverImage);
        typeText.setText(type);
        descText.setText(StringUtils.replace2Blank(albumBO.getDescription()));
        setStateText(titleText, albumBO.getTitle(), albumBO.getSerial_state());
        // A null or empty price leaves priceText with whatever text it already had.
        if (!TextUtils.isEmpty(albumBO.getPrice())) {
            priceText.setText(context.getResources().getString(StringResources.str_price, albumBO.getPrice()));
        }
        goButton.setText("去看看");
        goButton.setTextColor(context.getResources().getColor(ColorResources.color_5094F3));
        // Outlined pill with a transparent fill, 12dp corners and a 1dp stroke in the same colour
        // as the button text.
        ShapeBackground shapeBackground = new ShapeBackground.Builder()
                .setBackgroundColor(Color.TRANSPARENT)
                .setCornerRadius(ScreenUtils.dp2px(12))
                .setStrokeColor(context.getResources().getColor(ColorResources.color_5094F3))
                .setStrokeWidth(ScreenUtils.dp2px(1)).build();
        shapeBackground.setBackground(goButton);
        // Clears any forward tag that an earlier setShareData call put on this view.
        forwardTagText.setText("");
        stickerItemView.setVisibility(GONE);
        priceText.setVisibility(VISIBLE);
        typeText.setVisibility(VISIBLE);
    }

    /**
     * Fills the card from forwarded share info. Codes 21, 23, 24 and 25 each pick a label. Code 20
     * is a free Live and switches to the sticker layout. Any other code leaves the type label
     * empty. It does not check for null, and it changes neither this view's own visibility nor the
     * price visibility.
     */
    public void setShareData(ForwardShareInfo shareInfo) {
        String type = "";
        boolean isStickerCard = false;
        ImageLoadUtils.loadImageView(context, shareInfo.getForwardIcon(), coverImage);
        switch (shareInfo.getContentForwardingType()) {
            case 21: {
                type = "付费Live";
                break;
            }
            case 20: {
                type = "Live";
                isStickerCard = true;
                break;
            }
            case 23: {
                type = "图文专辑";
                break;
            }
            case 24: {
                type = "视频专辑";
                break;
            }
            case 25: {
                type = "音频专辑";
                break;
            }
        }
        typeText.setText(type);
        descText.setText(StringUtils.replace2Blank(shareInfo.getResourcesDec()));
        // In the normal layout the title is badged and a non-empty price is shown. The sticker
        // layout instead uses a plain title and a sticker sized 98x67dp, built from the sticker
        // id, the title and the author info.
        if (!isStickerCard) {
            setStateText(titleText, shareInfo.getTitle(),shareInfo.getSpResourcesState());
            if (!TextUtils.isEmpty(shareInfo.getSpResourcesPrice())) {
                priceText.setText(context.getResources().getString(StringResources.str_price, shareInfo.getSpResourcesPrice()));
            }
            stickerItemView.setVisibility(GONE);
            typeText.setVisibility(VISIBLE);
        }else {
            titleText.setText(shareInfo.getTitle());
            stickerView.setCardType(
                    shareInfo.getstickerId(),
                    (int)ScreenUtils.dp2px(98),
                    (int)ScreenUtils.dp2px(67),
                    shareInfo.getTitle(),
                    shareInfo.getSpAuthInfo());
            stickerItemView.setVisibility(VISIBLE);
            typeText.setVisibility(GONE);
        }
        // Here the go button is left without text, and the forward tag supplied by the share info
        // is shown.
        goButton.setText("");
        forwardTagText.setText(shareInfo.getForwardTag());
    }

    /**
     * Fills the card from a diary list item. Type 15 takes the free Live and uses the sticker
     * layout, and 14 takes the paid Live. Type 17 takes the album, whose own type 1, 2 or 3
     * selects a label while other values leave the label empty. Any other diary type, or a missing
     * nested object for the chosen type, hides the view.
     */
    public void setShareDateListData(StudyDiaryBO shareInfo) {
        if (shareInfo == null) {
            setVisibility(GONE);
            return;
        }
        String type = "";
        boolean isStickerCard = false;
        DiaryAlbumBO albumBO = null;
        if (shareInfo.getType() == 15) {
            albumBO = shareInfo.getFreeLive();
            isStickerCard = true;
        } else if (shareInfo.getType() == 14) {
            type = "付费Live";
            albumBO = shareInfo.getPayLive();
        } else if (shareInfo.getType() == 17) {
            albumBO = shareInfo.getAlbum();
            if (albumBO != null) {
                switch (albumBO.getType()) {
                    case 1: {
                        type = "图文专辑";
                        break;
                    }
                    case 2: {
                        type = "音频专辑";
                        break;
                    }
                    case 3: {
                        type = "视频专辑";
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        // Reached with null both for unrecognised diary types and for a missing nested album or
        // Live.
        if (albumBO == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        ImageLoadUtils.loadImageView(context, albumBO.getCoverUrl(), coverImage);
        typeText.setText(type);
        descText.setText(StringUtils.replace2Blank(albumBO.getDescription()));
        // The sticker branch sets the price to INVISIBLE rather than GONE, so it keeps its space
        // in the layout. The sticker is drawn from the album's sticker id and the author's first
        // authentication line.
        if (!isStickerCard) {
            setStateText(titleText, albumBO.getTitle(), albumBO.getSerial_state());
            if (!TextUtils.isEmpty(albumBO.getPrice())) {
                priceText.setText(context.getResources().getString(StringResources.str_price, albumBO.getPrice()));
            }
            priceText.setVisibility(VISIBLE);
            typeText.setVisibility(VISIBLE);
            stickerItemView.setVisibility(GONE);
        } else {
            titleText.setText(albumBO.getTitle());
            typeText.setVisibility(GONE);
            stickerItemView.setVisibility(VISIBLE);
            priceText.setVisibility(View.INVISIBLE);
            stickerView.setCardType(
                    albumBO.getSticker(),
                    (int) ScreenUtils.dp2px(98),
                    (int) ScreenUtils.dp2px(67),
                    albumBO.getTitle(),
                    albumBO.getAuthor().getauthenticationInfo1());
        }
        // Same outlined go button as setShareAdCardData, and the forward tag is cleared because
        // list items supply none.
        goButton.setText("去看看");
        goButton.setTextColor(context.getResources().getColor(ColorResources.color_5094F3));
        ShapeBackground shapeBackground = new ShapeBackground.Builder()
                .setBackgroundColor(Color.TRANSPARENT)
                .setCornerRadius(ScreenUtils.dp2px(12))
                .setStrokeColor(context.getResources().getColor(ColorResources.color_5094F3))
                .setStrokeWidth(ScreenUtils.dp2px(1)).build();
        shapeBackground.setBackground(goButton);
        forwardTagText.setText("");
    }

    /**
     * Prefixes the text with a state badge and paints only the badge with a rounded background
     * span. State 2 gives a grey finished badge and state 1 an orange serialising badge. Any other
     * state gives an empty badge, so the span covers 0 to 0 and the text is set as-is. For
     * example, state 1 and title "ABC" give the 3-character badge followed by ABC, with the span
     * over indexes 0 to 3.
     */
    public void setStateText(TextView textview, String text, int state) {
        int bgColor = Color.parseColor("#BDBDBD");
        String badgeText = "";
        if (state == 2) {
            bgColor = Color.parseColor("#BDBDBD");
            badgeText = "已完结";
        } else if (state == 1) {
            bgColor = Color.parseColor("#F38A5B");
            badgeText = "连载中";
        }
        SpannableStringBuilder spannableString =
                new SpannableStringBuilder(badgeText + text);
        // The INCLUSIVE_INCLUSIVE flag lets the span grow over text inserted at either edge of the
        // badge. The size arguments are dp values converted to pixels.
        spannableString.setSpan(new RoundBackgroundSpan(
                        bgColor,
                        Color.WHITE,
                        ScreenUtils.dp2px(9.5F),
                        ScreenUtils.dp2px(4),
                        ScreenUtils.dp2px(5),
                        0,
                        ScreenUtils.dp2px(7),
                        ScreenUtils.dp2px(14.5F),
                        false),
                0,
                badgeText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        textview.setText(spannableString);
    }

    /**
     * Switches the card colours. True gives the light scheme with black type and title text, and
     * false gives the dark scheme with grey text and a dark divider. Only backgrounds and text
     * colours of these views change, and the go button and price are not touched, so it can be
     * called before or after a data setter.
     */
    public void setViewBg(boolean isWhite) {
        if (isWhite) {
            resourceLayout.setBackgroundResource(DrawableResources.shape_feedback_resources_bg);
            typeText.setBackgroundResource(DrawableResources.rectangle_4dp_bg_ffffff_lt);
            typeText.setTextColor(context.getResources().getColor(ColorResources.black));
            titleText.setTextColor(context.getResources().getColor(ColorResources.black));
            descText.setTextColor(context.getResources().getColor(ColorResources.c_999999));
            dividerView.setBackgroundColor(context.getResources().getColor(ColorResources.gray));
        } else {
            resourceLayout.setBackgroundResource(DrawableResources.shape_feedback_resources_bg_black);
            typeText.setBackgroundResource(DrawableResources.rectangle_4dp_bg_ffffff_lt_black);
            typeText.setTextColor(context.getResources().getColor(ColorResources.c_999999));
            titleText.setTextColor(context.getResources().getColor(ColorResources.c_999999));
            descText.setTextColor(context.getResources().getColor(ColorResources.gray_text2));
            dividerView.setBackgroundColor(context.getResources().getColor(ColorResources.c_1E1E1E));
        }
    }
}
