/*
 * Renders a chat message whose attachment is a review or post of a video diary: a header with the
 * owner's name and a suffix, an avatar, the review text, a quoted diary line with a bold author
 * name, a video cover, and an optional duration label. The adapter calls getContentResId for the
 * layout, then inflateContentView to look up the views once, then bindContentView for each
 * message. bindContentView stores the attachment in a field that onItemClick later reads. A click
 * either opens a detail page through RouterUtils or posts a RefreshModel to the shared
 * ReFreshManage. A tap on the review text's expand span goes through a separate listener that
 * reads a view tag.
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
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.ReviewVlogAttachment;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.TimeUtils;

import java.util.HashMap;

import widget.showalltextview.ShowAllTextListeners;
import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderReviewVlog extends MsgViewHolderBase {

    private TextView reviewNameTv;
    private MsgThumbImageView reviewOwnerHeadIv;
    private ShowAllTextView reviewContentTv;
    private TextView reviewMsgTv;
    private MsgThumbImageView diaryVideoCoverIv;
    private View reviewBgV;
    private ReviewVlogAttachment reviewAttachment;
    /**
     * Reads the feed id that bindContentView stores on the review text view under the key
     * R.id.diary_content_tv, so the tag must be set before any click. The cast unboxes that Long,
     * and the id is passed as STUDY_DIARY_ID to the diary details route.
     */
    private ShowAllTextListeners.OnAllSpanClickListener onAllSpanClickListener = new ShowAllTextListeners.OnAllSpanClickListener() {
        @Override
        public void onClick(View view) {
            long add_id = (long) view.getTag(R.id.diary_content_tv);
            HashMap<String, Object> params = new HashMap<>();
            params.put("STUDY_DIARY_ID", add_id);
            RouterUtils.open(context, "ACTIVITY_DIARY_DETAILS", params);
        }
    };
    /**
     * Computed once, when the holder is created: screen width minus 97dp. For example, on a 1080px
     * screen at density 3, 97dp is 291px, which leaves 789px. The content container is fixed to
     * this width on every bind.
     */
    private float width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private CustomMessageParser customMessageParser = new CustomMessageParser();
    /**
     * 控件最大的宽度
     */
    private final float maxDiaryWidth = width - ScreenUtil.dip2px(20);
    private TextView tvVideoDuration;

    public MsgViewHolderReviewVlog(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_review_vlog;
    }

    @Override
    public void inflateContentView() {
        reviewNameTv = (TextView) findViewById(R.id.review_name_tv);
        reviewOwnerHeadIv = (MsgThumbImageView) findViewById(R.id.review_owner_head_iv);
        reviewContentTv = (ShowAllTextView) findViewById(R.id.review_content_tv);
        reviewMsgTv = (TextView) findViewById(R.id.review_msg_tv);
        diaryVideoCoverIv = (MsgThumbImageView) findViewById(R.id.diary_video_cover_iv);
        reviewBgV = findViewById(R.id.review_bg_v);
        tvVideoDuration = (TextView) findViewById(R.id.tv_video_duration);
    }

    @Override
    public void bindContentView() {
        // Writes the width straight into the existing layout params, so every bound message gets
        // the same bubble width whatever its content.
        contentContainer.getLayoutParams().width = (int) width;
        // Received messages get a white background and sent messages get a tinted one, so the
        // card's side can be told apart by colour.
        if (isReceivedMessage()) {
            reviewBgV.setBackgroundColor(Color.WHITE);
        } else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
        }
        reviewAttachment = (ReviewVlogAttachment) message.getAttachment();
        String reviewContent = reviewAttachment.getCommentContent();
        String reviewOwnerUrl = reviewAttachment.getOwnerAvatar();
        String reviewOwnerName = reviewAttachment.getOwnerName();
        String diaryContent = reviewAttachment.getDairyMsg();
        String diaryOwnerName = reviewAttachment.getDairyName();
        String reviewUrl = reviewAttachment.getVideoCover();
        // A duration of zero or less hides the label with GONE, so it takes no space. Otherwise
        // the value is scaled by 1000 before formatting, so 65 is passed as 65000.
        if (reviewAttachment.getVideoDuration() > 0) {
            tvVideoDuration.setVisibility(View.VISIBLE);
            tvVideoDuration.setText(TimeUtils.stringForTime(reviewAttachment.getVideoDuration() * 1000));
        } else {
            tvVideoDuration.setVisibility(View.GONE);
        }
        // Revoke type 1 switches the header suffix from "'s comment:" to "'s image-text:". Every
        // other value keeps the comment suffix.
        String suffix = "的评论：";
        if (reviewAttachment.getRevokeType() == 1) {
            suffix = "的图文：";
        }
        // An empty or null owner name leaves the header blank. Otherwise the name plus the suffix
        // is shown, with only the name span coloured black.
        reviewNameTv.setText(TextUtils.isEmpty(reviewOwnerName) ? "" : StringUtil.getTextColorFormat(new SpannableStringBuilder(reviewOwnerName + suffix), reviewOwnerName, "#000000"));
        reviewOwnerHeadIv.loadAsUrl(reviewOwnerUrl, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
        reviewContentTv.setMyText(reviewContent);
        // Stores the feed id for onAllSpanClickListener, so the listener can open the right diary
        // without holding a reference to the attachment.
        reviewContentTv.setTag(R.id.diary_content_tv, Long.valueOf(reviewAttachment.getFeedId()));
        reviewContentTv.setOnAllSpanClickListener(onAllSpanClickListener);
        // The bold target is diaryOwnerName + "", which is always a non-null string that matches
        // the start of the joined text.
        SpannableStringBuilder spannableString = StringUtil.getTextBoldFormat(diaryOwnerName + ": " + diaryContent, (diaryOwnerName + ""));
        reviewMsgTv.setText(spannableString);
        // Appends a 500×400 resize style to the cover URL. The black drawable stands in until the
        // image loads.
        diaryVideoCoverIv.loadAsUrl(reviewUrl + OssImageUtils.getSimpleResizeStyle(500, 400), R.drawable.black, null);

    }


    /**
     * Does nothing beyond super when no message has been bound, because the attachment field is
     * still null. Revoke type 1, or a comment ID of 0, posts a RefreshModel with type 9 and the
     * feed id as a string. A non-zero comment ID instead opens feed_detail with that id as
     * replyID.
     */
    @Override
    public void onItemClick() {
        super.onItemClick();
        if (reviewAttachment != null) {
            if (reviewAttachment.getRevokeType() == 1) {
                RefreshModel model = new RefreshModel(null, null, 9, null, reviewAttachment.getFeedId() + "");
                ReFreshManage.getReFreshManage().notifyDataSetChange(model);
            } else {
                int replyId = reviewAttachment.getCommentID();
                if (replyId != 0) {
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("replyID", replyId);
                    RouterUtils.open(context, "feed_detail", params1);
                } else {
                    RefreshModel model = new RefreshModel(null, null, 9, null, reviewAttachment.getFeedId() + "");
                    ReFreshManage.getReFreshManage().notifyDataSetChange(model);
                }
            }
        }
    }
}
