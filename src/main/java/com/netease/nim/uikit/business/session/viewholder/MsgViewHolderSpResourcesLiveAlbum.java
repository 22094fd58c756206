/*
 * Renders a shared live or album resource as a card: a cover image, a content summary, a title
 * with an optional state badge, a price, and tips text. inflateContentView looks up the views and
 * styles the go button once. bindContentView fills the card from the attachment and keeps it for
 * onItemClick. A click translates the attachment's resource type into a refresh type and posts a
 * RefreshModel to the shared ReFreshManage. setStateText builds the badge by giving a prefix word
 * its own rounded background span.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.SpResourcesLiveAlbumMessageAttachment;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.span.RoundBackgroundSpan;

public class MsgViewHolderSpResourcesLiveAlbum extends MsgViewHolderBase {
    private TextView tvMessageContent;
    private TextView tvResourcesType;
    private ImageView ivResCover;
    private TextView tvResTitle;
    private TextView tvResContent;
    private TextView tvResPrice;
    private TextView tvGo;
    private SpResourcesLiveAlbumMessageAttachment spResourcesLiveAlbumMessageAttachment;

    public MsgViewHolderSpResourcesLiveAlbum(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sp_resources;
    }

    @Override
    public void inflateContentView() {
        tvMessageContent = (TextView) findViewById(R.id.tv_message_content);
        tvResourcesType = (TextView) findViewById(R.id.tv_resources_type);
        ivResCover = (ImageView) findViewById(R.id.iv_res_cover);
        tvResTitle = (TextView) findViewById(R.id.tv_res_title);
        tvResContent = (TextView) findViewById(R.id.tv_res_content);
        tvResPrice = (TextView) findViewById(R.id.tv_res_price);
        tvGo = (TextView) findViewById(R.id.tv_go);
        // Gives the go button a transparent fill, 12dp corners, and a 1dp outline in color_5094F3.
        // This is done once per holder at inflation, not on every bind.
        new ShapeBackground.Builder().setBackgroundColor(0)
                .setCornerRadius(ScreenUtils.dp2px(12))
                .setStrokeColor(context.getResources().getColor(R.color.color_5094F3))
                .setStrokeWidth(ScreenUtils.dp2px(1)).build().setBackground(tvGo);
    }

    @Override
    public void bindContentView() {
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        // Same 97dp screen margin as the review holder, so these cards match its bubble width.
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
        contentContainer.setLayoutParams(layoutParams);//注意：这个控件包括装载消息内容的容器都需要根据数据重新设置大小

        spResourcesLiveAlbumMessageAttachment = (SpResourcesLiveAlbumMessageAttachment) message.getAttachment();
        ImageLoadUtils.loadImageView(context, spResourcesLiveAlbumMessageAttachment.getImageUrl(), ivResCover);
        // The summary goes through replace2Blank before display.
        tvResContent.setText(StringUtils.replace2Blank(spResourcesLiveAlbumMessageAttachment.getResourcesContent()));
        setStateText(tvResTitle, spResourcesLiveAlbumMessageAttachment.getResourcesTitle(), spResourcesLiveAlbumMessageAttachment.getResourcesState());
        // Forces the price visible on every bind, so it shows whatever its layout default.
        tvResPrice.setVisibility(View.VISIBLE);
        // The price value is passed as the format argument of the str_price string resource.
        tvResPrice.setText(context.getResources().getString(R.string.str_price, spResourcesLiveAlbumMessageAttachment.getResourcesPrice()));
        // The message line prefixes the tips with "分享" ("share"), while the type label shows the
        // tips alone.
        tvMessageContent.setText("分享" + spResourcesLiveAlbumMessageAttachment.getTips());
        tvResourcesType.setText(spResourcesLiveAlbumMessageAttachment.getTips());
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if (spResourcesLiveAlbumMessageAttachment != null) {
            int type = 0;
            // Only resource types 21, 23, 24 and 25 are mapped, to refresh types 12, 13, 14 and 15
            // in that order. Any other type leaves type at 0, so the click posts nothing.
            switch (spResourcesLiveAlbumMessageAttachment.getResourcesType()) {
                case 21:
                    type = 12;
                    break;
                case 23:
                    type = 13;
                    break;
                case 24:
                    type = 14;
                    break;
                case 25:
                    type = 15;
                    break;
                default:

                    break;
            }
            if (type > 0) {
                RefreshModel model = new RefreshModel(null, null, type, null, spResourcesLiveAlbumMessageAttachment.getResourcesId() + "");
                model.setAuthorTId(spResourcesLiveAlbumMessageAttachment.getAuthorTId());
                ReFreshManage.getReFreshManage().notifyDataSetChange(model);
            }
        }
    }

    /**
     * state 为 1 时在标题前标记连载中，为 2 时标记已完结，其余不加标记
     */
    public void setStateText(TextView tvState, String originalText, int state) {
        // Starts grey. When state is neither 1 nor 2, the colour still goes into the span, but the
        // span covers no characters.
        int backGroundColor = Color.parseColor("#BDBDBD");
        String appendText = "";
        if (state == 2) {
            backGroundColor = Color.parseColor("#BDBDBD");
            appendText = "已完结";
        } else if (state == 1) {
            backGroundColor = Color.parseColor("#F38A5B");
            appendText = "连载中";
        }
        // With state 1 and a title such as "Math", the text becomes "连载中Math" and the badge covers
        // the first three characters.
        String allText = appendText + originalText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(allText);
        // Builds the badge span with a white text colour and dp-based sizes, so it scales with
        // screen density.
        RoundBackgroundSpan span = new RoundBackgroundSpan(backGroundColor, Color.WHITE, ScreenUtils.dp2px(10),
                ScreenUtils.dp2px(4),
                ScreenUtils.dp2px(3),
                0, ScreenUtils.dp2px(4),
                ScreenUtils.dp2px(16),
                false);
        // The span ends at appendText.length(), so it covers only the badge word. With no badge
        // the range is 0 to 0, and the title shows plain.
        spannableStringBuilder.setSpan(span, 0, appendText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvState.setText(spannableStringBuilder);
    }

}
