/*
 * Shows a card for a comment on a shared diary or on another comment, built from a
 * ReviewWebAttachment. The card holds the commenter's avatar and name, the comment text, a quoted
 * diary line, and a web title and thumbnail. inflateContentView finds the views and fixes the card
 * width. bindContentView fills them and stores the attachment. On a tap, the attachment's revoke
 * type and comment id decide between a feed refresh notice and opening a feed detail route.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.util.UrlUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.ReviewWebAttachment;

import java.util.HashMap;

import widget.showalltextview.ShowAllTextView;

import com.ixveno.lightlibrary.util.RouterUtils;

public class MsgViewHolderWebReview extends MsgViewHolderBase {

    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private MsgThumbImageView webHeadIv;
    private TextView webTitleTv;
    private ShowAllTextView diaryContentTv;
    private View reviewBgV;
    private ShowAllTextView reviewMsgTv;
    /**
     * Set on each bind and read by onItemClick. It is null until the first bind, hence the null
     * check there.
     */
    private ReviewWebAttachment attachment;

    private final CustomMessageParser customMessageParser = new CustomMessageParser();
    /**
     * The card width is the screen width minus 115 dp, applied to contentContainer in
     * inflateContentView.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(115);
    private final int maxDiaryWidth = width - ScreenUtil.dip2px(20);
    private View bgV;

    public MsgViewHolderWebReview(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The outer card and the inner quoted area get two different colours, one pair for
        // received messages and another for sent ones, so the quote stands out against the card.
        if (isReceivedMessage()) {
            reviewBgV.setBackgroundColor(Color.WHITE);
            bgV.setBackgroundColor(Color.parseColor("#f7f7f7"));
        } else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
            bgV.setBackgroundColor(Color.parseColor("#bee1e1"));
        }
        attachment = (ReviewWebAttachment) message.getAttachment();

        String ownerName = attachment.getOwnerName();
        String dairyMsg = attachment.getDairyMsg();
        String ownerAvatar = attachment.getOwnerAvatar();
        String webUrl = attachment.getWebUrl();
        String webTitle = attachment.getWebTitle();
        String dairyName = attachment.getDairyName();
        String commentContent = attachment.getCommentContent();
        // A revoke type of 1 picks the label used on diary cards; any other value picks the
        // comment label.
        String type = attachment.getRevokeType() == 1 ? "的图文：" : "的评论：";

        diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" : StringUtil.getTextColorFormat(new SpannableStringBuilder(ownerName + type), ownerName, "#000000"));
        diaryOwnerHeadIv.loadAsUrl(ownerAvatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
        // The card body shows the comment content. reviewMsgTv shows the quoted diary below it:
        // the diary name, a colon and the diary message, with the name made bold by
        // StringUtil.getTextBoldFormat.
        diaryContentTv.setMyText(commentContent);
        webTitleTv.setText(TextUtils.isEmpty(webTitle) ? "" : webTitle);
        SpannableStringBuilder sb = StringUtil.getTextBoldFormat(dairyName + ": " + dairyMsg, "" + dairyName);
        reviewMsgTv.setMyText(sb);
        // The thumbnail URL is resized through UrlUtils.getImageResizeStyle and loaded with 0
        // width and height, falling back to default_bg.
        webHeadIv.loadAsUrl(UrlUtils.getImageResizeStyle(webUrl, ScreenUtil.dip2px(300), ScreenUtil.dip2px(240), ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), 0), 0, 0,  R.drawable.default_bg, null);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_web_review;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = (TextView) findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = (MsgThumbImageView) findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = (ShowAllTextView) findViewById(R.id.diary_content_tv);
        webTitleTv = (TextView) findViewById(R.id.web_title_tv);
        webHeadIv = (MsgThumbImageView) findViewById(R.id.web_head_iv);
        reviewMsgTv = (ShowAllTextView) findViewById(R.id.review_msg_tv);
        reviewBgV = findViewById(R.id.review_bg_v);
        bgV = findViewById(R.id.bg_v);
        contentContainer.getLayoutParams().width = width;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();

        // Type 1 posts code 9 with the feed id, as diary cards do. For other types, a nonzero
        // comment id opens the "feed_detail" route through RouterUtils, passing the id under
        // "replyID". A zero id falls back to the same feed refresh.
        if(attachment != null) {
            if(attachment.getRevokeType() == 1) {
                RefreshModel model = new RefreshModel(null, null, 9, null, "" + attachment.getFeedId());
                ReFreshManage.getReFreshManage().notifyDataSetChange(model);
            } else {
                int replyID = attachment.getCommentID();
                if(replyID != 0) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("replyID", replyID);
                    RouterUtils.open(context, "feed_detail", params);
                } else {
                    RefreshModel model = new RefreshModel(null, null, 9, null, "" + attachment.getFeedId());
                    ReFreshManage.getReFreshManage().notifyDataSetChange(model);
                }
            }
        }
    }
}
