/*
 * Renders a forwarded real-time Q&A card with a blurred cover, a name, a description and a sticker
 * that receives the time range, cover and author authentication lines. initView inflates the
 * layout and gives the whole view a light grey rounded background with a 1dp border. setShareData
 * fills the card from forwarded share info, and setShareDateListData fills it from an album
 * entity. Both setters size the sticker at 41x29dp and pass the cover through
 * OssImageUtils.getBlurImage with arguments 10 and 10 before loading it.
 */
package com.ixveno.lightlibrary.widget.spShare;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.ResourceIds;
import com.ixveno.lightlibrary.LayoutIds;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.StudyAndLifeQuestionAndLiveStickerView;

/***
 * @description : 实时答疑
 **/
public class ShareAnswerView extends ConstraintLayout {


    /**
     * Child views cached in initView from the view_share_answer layout.
     */
    private RoundedImageView coverImage;
    private TextView nameText;
    private TextView goText;
    private TextView descText;
    /**
     * Construction context, kept for image loading in the setters.
     */
    private Context context;
    private StudyAndLifeQuestionAndLiveStickerView stickerView;

    public ShareAnswerView(Context context) {
        super(context);
        initView(context);
    }

    public ShareAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all constructors. The rounded background is applied to this view itself, not to a
     * child.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.view_share_answer, this);
        coverImage = findViewById(ResourceIds.riv_cover);
        nameText = findViewById(ResourceIds.tv_name);
        descText = findViewById(ResourceIds.tv_desc);
        goText = findViewById(ResourceIds.tv_go);
        stickerView = findViewById(ResourceIds.sticker);
        ShapeBackground shapeBackground = new ShapeBackground.Builder()
                .setBackgroundColor(Color.parseColor("#FFFAFAFA"))
                .setCornerRadius(ScreenUtils.dp2px(8))
                .setStrokeColor(Color.parseColor("#FFE7E7E7"))
                .setStrokeWidth(ScreenUtils.dp2px(1)).build();
        shapeBackground.setBackground(this);
    }

    /**
     * Fills the card from share info. The resource description serves both as the sticker's text
     * and as the name, and the title goes to the description line. It does not check the input for
     * null or change visibility.
     */
    public void setShareData(ForwardShareInfo shareInfo) {
        ImageLoadUtils.loadImageView(context, OssImageUtils.getBlurImage(shareInfo.getForwardIcon(), 10, 10), coverImage);
        stickerView.setCardType(
                (int) ScreenUtils.dp2px(41),
                (int) ScreenUtils.dp2px(29),
                shareInfo.getStartTime(),
                shareInfo.getEndTime(),
                shareInfo.getResourcesDec(),
                shareInfo.getForwardIcon(),
                shareInfo.getSpAuthInfo(),
                shareInfo.getSpAuthInfo2());
        descText.setText(StringUtils.replace2Blank(shareInfo.getTitle()));
        String name = shareInfo.getResourcesDec();
        nameText.setText(name);
    }

    /**
     * Fills the card from an album. Null hides the view and any other value shows it again. The
     * name is a fixed label, and the album title serves both as the description and as the sticker
     * text. The author's two authentication lines are passed to the sticker.
     */
    public void setShareDateListData(DiaryAlbumBO albumBO) {
        if (albumBO == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        descText.setText(StringUtils.replace2Blank(albumBO.getTitle()));
        nameText.setText("实时答疑");
        ImageLoadUtils.loadImageView(context,
                OssImageUtils.getBlurImage(albumBO.getCoverUrl(), 10, 10),
                coverImage);
        stickerView.setCardType(
                (int) ScreenUtils.dp2px(41),
                (int) ScreenUtils.dp2px(29),
                albumBO.getStartTime(),
                albumBO.getEndTime(),
                albumBO.getTitle(),
                albumBO.getCoverUrl(),
                albumBO.getAuthor().getauthenticationInfo1(),
                albumBO.getAuthor().getauthenticationInfo2());
    }
}
