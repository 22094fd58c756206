/*
 * Renders a chat message whose attachment is a ReviewVideoAttachment. It shows the owner's name
 * and avatar, the comment text, a bold-named excerpt line, and a video cover with an optional
 * duration badge. getContentResId supplies a video-specific layout, inflateContentView finds the
 * views, and bindContentView fills them from the attachment, which it keeps in reviewAttachment.
 * Taps on the bubble go through onItemClick, which applies the same three-way routing used for
 * review messages. A separate span listener on the comment text opens a detail screen using an id
 * stored as a view tag.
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
import com.netease.nim.uikit.message.attachment.ReviewVideoAttachment;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.TimeUtils;

import java.util.HashMap;

import widget.showalltextview.ShowAllTextListeners;
import widget.showalltextview.ShowAllTextView;

/**
 * 作业视频
 */

public class MsgViewHolderReviewVideo extends MsgViewHolderBase {

    private ReviewVideoAttachment reviewAttachment;
    private TextView reviewNameTv;//作业人名称
    private ShowAllTextView reviewContentTv;//作业人评语
    private TextView reviewMsgTv;//动态评语
    private MsgThumbImageView diaryVideoCoverIv;//作业视频封面
    private View reviewBgV;
    private TextView tvVideoDuration;//时长
    private MsgThumbImageView reviewOwnerHeadIv;
    /**
     * Shared by every bind of this holder. It reads the Long that bindContentView stores on the
     * comment view under key R.id.diary_content_tv. It then opens the "ACTIVITY_DIARY_DETAILS"
     * route with that id as "STUDY_DIARY_ID".
     */
    private ShowAllTextListeners.OnAllSpanClickListener onAllSpanClickListener = new ShowAllTextListeners.OnAllSpanClickListener() {
        @Override
        public void onClick(View view) {
            long id = (Long) view.getTag(R.id.diary_content_tv);
            HashMap<String ,Object> params = new HashMap<>();
            params.put("STUDY_DIARY_ID",id);
            RouterUtils.open(context,"ACTIVITY_DIARY_DETAILS",params);

        }
    };
    /**
     * Bubble width in pixels, held as an int here: screen width minus 97dp. For example, if 97dp
     * is 291px on a 1080px screen, it is 789.
     */
    private int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);//屏幕宽度-本身占用宽度
    private CustomMessageParser customMessageParser = new CustomMessageParser();//自定义动态类型解析器
    private final float maxDiaryWidth = width - ScreenUtil.dip2px(20);

    public MsgViewHolderReviewVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_review_video;
    }

    @Override
    public void inflateContentView() {
        reviewNameTv = ((TextView) findViewById(R.id.review_name_tv));
        reviewOwnerHeadIv = ((MsgThumbImageView) findViewById(R.id.review_owner_head_iv));
        reviewContentTv = ((ShowAllTextView) findViewById(R.id.review_content_tv));
        reviewMsgTv = ((TextView) findViewById(R.id.review_msg_tv));
        diaryVideoCoverIv = ((MsgThumbImageView) findViewById(R.id.diary_video_cover_iv));
        reviewBgV = findViewById(R.id.review_bg_v);
        tvVideoDuration = ((TextView) findViewById(R.id.tv_video_duration));
    }

    @Override
    public void bindContentView() {
        // The content container is reset to the bubble width each time a message is bound.
        this.contentContainer.getLayoutParams().width = width;
        String commentContent;
        String ownerAvatar;
        String ownerName;
        String dairyMsg ;
        String dairyName ;
        String videoCover ;

        //消息body背景
        if (isReceivedMessage()){
            reviewBgV.setBackgroundColor(Color.WHITE);
        }else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
        }

        // The cast requires a ReviewVideoAttachment and throws ClassCastException otherwise.
        reviewAttachment = (ReviewVideoAttachment) message.getAttachment();
        commentContent = reviewAttachment.getCommentContent();
        ownerAvatar = reviewAttachment.getOwnerAvatar();
        ownerName = reviewAttachment.getOwnerName();
        dairyMsg = reviewAttachment.getDairyMsg();
        dairyName = reviewAttachment.getDairyName();
        videoCover = reviewAttachment.getVideoCover();

        //设置视频时长
        if (reviewAttachment.getVideoDuration() > 0){
            tvVideoDuration.setVisibility(View.VISIBLE);
            // Multiplying by 1000L makes the product a long, so large durations cannot overflow
            // int arithmetic. For example, 75 gives 75000 before formatting.
            tvVideoDuration.setText(TimeUtils.stringForTime((reviewAttachment.getVideoDuration() * 1000L)));
        }else {
            tvVideoDuration.setVisibility(View.GONE);
        }

        String review ;
        // Type 1 appends "的图文：" to the owner's name, and every other type appends "的评论：".
        if (reviewAttachment.getRevokeType() == 1){
            review = "的图文：";
        }else {
            review = "的评论：";
        }

        //作业人：
        reviewNameTv.setText(TextUtils.isEmpty(ownerName)?"":
                StringUtil.getTextColorFormat(new SpannableStringBuilder(ownerName + review),ownerName, "#000000"));

        //作业人头像
        reviewOwnerHeadIv.loadAsUrl(ownerAvatar, ScreenUtil.dip2px(30),
                ScreenUtil.dip2px(30), R.drawable.avatar, null);

        //作业人评语
        reviewContentTv.setMyText(commentContent);
        // The feed id is stored as a Long under R.id.diary_content_tv. This must happen before the
        // span listener can fire, because the listener unboxes this tag.
        reviewContentTv.setTag(R.id.diary_content_tv, Long.valueOf(reviewAttachment.getFeedId()));
        reviewContentTv.setOnAllSpanClickListener(onAllSpanClickListener);
        //动态评语
        SpannableStringBuilder introSsb = StringUtil.getTextBoldFormat(dairyName + ": " + dairyMsg, "" + dairyName);
        reviewMsgTv.setText(introSsb);

        //视频封面
        diaryVideoCoverIv.loadAsUrl
                (videoCover + OssImageUtils.getSimpleResizeStyle(500,400), 0, 0, R.drawable.default_bg, null);
        // The whole attachment is attached to the cover view under its own id key, for any code
        // that reads it from the view.
        diaryVideoCoverIv.setTag(R.id.diary_video_cover_iv,reviewAttachment);
    }


    @Override
    public void onItemClick() {
        // The base handling runs first, and the routing below follows it.
        super.onItemClick();
        if (reviewAttachment != null) {
            // Revoke type 1 posts a RefreshModel carrying 9 and the feed id as text through
            // ReFreshManage.
            if (reviewAttachment.getRevokeType() == 1){
                //跳转作业动态详情
                RefreshModel refreshModel = new RefreshModel(null,null, 9,null, reviewAttachment.getFeedId()+"");
                ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
            }else {
                //跳转作业详情
                int commentID = reviewAttachment.getCommentID();
                // A non-zero comment id opens "feed_detail" with "replyID". A zero id repeats the
                // type-1 broadcast, so every tap on a bound message leads somewhere.
                if (commentID != 0){
                    HashMap<String ,Object > map = new HashMap<>();
                    map.put("replyID",commentID);
                    RouterUtils.open(context,"feed_detail",map);
                }else {
                    RefreshModel refreshModel = new RefreshModel(null,null, 9,null, reviewAttachment.getFeedId()+"");
                    ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
                }

            }
        }

    }
}
