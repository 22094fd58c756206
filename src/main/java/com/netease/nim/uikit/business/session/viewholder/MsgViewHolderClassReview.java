/*
 * Renders a chat message about a comment on a class diary, using a ReviewClassAttachment. The top
 * area shows the owner's name with a suffix chosen by revokeType, the avatar, the comment content
 * and the class title with a cover. A lower line shows the reviewer's name in bold, followed by
 * the diary text. The two background views switch colors depending on whether the message was
 * received or sent. Views must be found in inflateContentView before bindContentView runs. The
 * attachment saved at bind time decides where a tap leads: either a feed refresh through
 * ReFreshManage, or opening the feed detail route for a specific comment.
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
import com.netease.nim.uikit.message.attachment.ReviewClassAttachment;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderClassReview extends MsgViewHolderBase {
    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private ShowAllTextView diaryContentTv;
    private TextView webTitleTv;
    private MsgThumbImageView webHeadIv;
    private ShowAllTextView reviewMsgTv;
    private View reviewBgV;
    private View bgV;

    /**
     * Content width in pixels (screen width minus 97dp), applied to the container at inflate time.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private final CustomMessageParser customMessageParser = new CustomMessageParser();
    /**
     * Set on each bind so onItemClick can branch on revokeType and the comment ID; it stays null
     * before the first bind.
     */
    private ReviewClassAttachment attachment;
    private final int maxDiaryWidth = width - ScreenUtil.dip2px(20);

    public MsgViewHolderClassReview(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        attachment = (ReviewClassAttachment) message.getAttachment();
        // Received messages get white on light grey; sent messages get two tinted shades.
        if (isReceivedMessage()) {
            reviewBgV.setBackgroundColor(Color.WHITE);
            bgV.setBackgroundColor(Color.parseColor("#f7f7f7"));
        } else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
            bgV.setBackgroundColor(Color.parseColor("#bee1e1"));
        }
        String name = attachment.getOwnerName();                // 作者名
        String content = attachment.getDairyMsg();              // 发表的内容
        String avatar = attachment.getOwnerAvatar();            // 作者头像url
        String cover = attachment.getClassUrl();                // 图文封皮
        String classTitle = attachment.getClassTitle();         // 图文标题
        String reviewName = attachment.getDairyName();          // 评论人
        String reviewMsg = attachment.getCommentContent();      // 评论内容
        // revokeType 1 labels the entry as a post; any other value labels it as a comment.
        String nameStrings = attachment.getRevokeType() == 1 ? "的图文：" : "的评论：";

        SpannableStringBuilder builder = new SpannableStringBuilder(name + nameStrings);
        // Only the name part is colored black; an empty or null name blanks the whole label.
        diaryNameTv.setText(TextUtils.isEmpty(name) ? "" : StringUtil.getTextColorFormat(builder, name, "#000000"));
        diaryOwnerHeadIv.loadAsUrl(avatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
        // The upper text view shows the comment content, not the diary message; the diary message
        // appears in the lower line instead.
        diaryContentTv.setMyText(reviewMsg);
        webTitleTv.setText(TextUtils.isEmpty(classTitle) ? "" : classTitle);
        // Cover URL resize box of 300x240dp plus a 50x50dp pair, passed to UrlUtils as given.
        String url = UrlUtils.getImageResizeStyle(cover, ScreenUtil.dip2px(300), ScreenUtil.dip2px(240), ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), 0);
        webHeadIv.loadAsUrl(url, 0, 0, R.drawable.default_bg, null);
        // Builds the lower line as "reviewer: diary text". For example, reviewer "A" and content
        // "B" give "A: B", and getTextBoldFormat bolds the "A" part.
        String reviewMsgName = reviewName + ": " + content;
        SpannableStringBuilder reviewView = StringUtil.getTextBoldFormat(reviewMsgName, reviewName + "");
        reviewMsgTv.setMyText(reviewView);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_class_review;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = findViewById(R.id.diary_content_tv);
        webTitleTv = findViewById(R.id.web_title_tv);
        webHeadIv = findViewById(R.id.web_head_iv);
        reviewMsgTv = findViewById(R.id.review_msg_tv);
        reviewBgV = findViewById(R.id.review_bg_v);
        bgV = findViewById(R.id.bg_v);
        contentContainer.getLayoutParams().width = width;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if (attachment != null) {
            // revokeType 1 refreshes the feed, mirroring the post label chosen in bindContentView.
            if (attachment.getRevokeType() == 1) {
                RefreshModel refreshModel = new RefreshModel(null, null, 9, null, attachment.getFeedId() + "");
                ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
            } else {
                int id = attachment.getCommentID();
                // A nonzero comment ID opens the "feed_detail" route with that ID under "replyID".
                // An ID of 0 falls back to the same feed refresh used for posts.
                if (id != 0) {
                    HashMap<String, Object> mapData = new HashMap<>();
                    mapData.put("replyID", id);
                    RouterUtils.open(context, "feed_detail", mapData);
                } else {
                    RefreshModel refreshModel = new RefreshModel(null, null, 9, null, attachment.getFeedId() + "");
                    ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
                }
            }
        }
    }
}
