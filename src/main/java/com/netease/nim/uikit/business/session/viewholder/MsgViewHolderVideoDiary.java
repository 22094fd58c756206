/*
 * Renders a shared video diary as a card with an author line, expandable text, a sized cover and a
 * duration badge, and routes taps to a details page or a refresh event. bindContentView recomputes
 * the container width and cover size from the attachment's layout type on each bind, because a
 * recycled holder may show a different type each time. It also stores the feed id and the
 * attachment as view tags, and the span listener reads the feed id back when the text is clicked.
 * The attachment field set during binding is what onItemClick uses to publish event code 9.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.DiaryVideoAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.TimeUtils;

import java.util.HashMap;

import widget.showalltextview.ShowAllTextListeners;
import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderVideoDiary extends MsgViewHolderBase {

    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private ShowAllTextView diaryContentTv;
    private MsgThumbImageView diaryVideoCoverIv;
    private TextView tvVideoDuration;
    private DiaryVideoAttachment attachment;
    /**
     * Recomputed on every bind by the type switch below and written into the container's layout
     * params.
     */
    private int width;

    public MsgViewHolderVideoDiary(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_video_diary;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = (TextView) findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = (MsgThumbImageView) findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = (ShowAllTextView) findViewById(R.id.diary_content_tv);
        diaryVideoCoverIv = (MsgThumbImageView) findViewById(R.id.diary_video_cover_iv);
        tvVideoDuration = (TextView) findViewById(R.id.tv_video_duration);
    }

    @Override
    public void bindContentView() {
        attachment = (DiaryVideoAttachment) message.getAttachment();
        String ownerName = attachment.getOwnerName();
        String dairyMsg = attachment.getDairyMsg();
        String videoCover = attachment.getVideoCover();
        String ownerAvatar = attachment.getOwnerAvatar();
        // A positive duration is scaled by 1000 before formatting, while zero or a negative value
        // hides the badge entirely.
        if(attachment.getVideoDuration() > 0){
            tvVideoDuration.setVisibility(View.VISIBLE);
            tvVideoDuration.setText(TimeUtils.stringForTime(attachment.getVideoDuration() * 1000));
        } else {
            tvVideoDuration.setVisibility(View.GONE);
        }
        ConstraintLayout.LayoutParams  coverLayoutParams = (ConstraintLayout.LayoutParams)diaryVideoCoverIv.getLayoutParams();
        // Each case sets the container width and a fixed cover size in dp. For example, type 2
        // gives a 176 by 234dp cover and a container of screen width minus 181dp, and unknown
        // types fall through to the type 3 sizes.
        switch (attachment.getType()){
            case 1: // 方形
                width = ScreenUtil.screenWidth - ScreenUtil.dip2px(127);
                coverLayoutParams.height = ScreenUtil.dip2px(209);
                coverLayoutParams.width = ScreenUtil.dip2px(209);
                break;
            case 2: // 瘦长
                width = ScreenUtil.screenWidth - ScreenUtil.dip2px(181);
                coverLayoutParams.height = ScreenUtil.dip2px(234);
                coverLayoutParams.width = ScreenUtil.dip2px(176);
                break;
            case 3: // 默认
            default:
                width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
                coverLayoutParams.height = ScreenUtil.dip2px(139);
                coverLayoutParams.width = ScreenUtil.dip2px(239);
                break;
        }
        contentContainer.getLayoutParams().width = width;
        // Both branches set the avatar visibility and the name margin, so a recycled view never
        // keeps the other branch's layout. A directly sent post hides the avatar, sets the margin
        // to 0 and shows a fixed title in black; otherwise the avatar is loaded and a 5dp margin
        // separates it from the name.
        if(attachment.isSentDirectly()){
            diaryOwnerHeadIv.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams diaryLayoutParams = (ConstraintLayout.LayoutParams)diaryNameTv.getLayoutParams();
            diaryLayoutParams.leftMargin = 0;
            String postTitle = context.getString(R.string.str_timeline_feed_post);
            diaryNameTv.setText(SpanFormatter.getTextColorFormat(postTitle, postTitle, "#000000"));
        } else {
            diaryOwnerHeadIv.setVisibility(View.VISIBLE);

            diaryOwnerHeadIv.loadAsUrl(ownerAvatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);

            ConstraintLayout.LayoutParams diaryLayoutParams = (ConstraintLayout.LayoutParams)diaryNameTv.getLayoutParams();
            diaryLayoutParams.leftMargin = ScreenUtil.dip2px(5);
            SpannableStringBuilder diaryReflexSpan = new SpannableStringBuilder(ownerName + "的图文：");
            // A null or empty owner name leaves the line blank instead of showing the suffix.
            diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" : StringUtil.getTextColorFormat(diaryReflexSpan, ownerName, "#000000"));
        }

        diaryContentTv.setMyText(dairyMsg);
        // The feed id is stored using the view's own id as the tag key. onAllSpanClickListener
        // reads it back with a cast to long, so this tag must be set before any span click.
        diaryContentTv.setTag(R.id.diary_content_tv, attachment.getFeedId());
        diaryContentTv.setOnAllSpanClickListener(onAllSpanClickListener);
        // A resize suffix for 500 by 400 is appended to the cover URL, which is loaded with zero
        // width and height arguments and the default background as fallback.
        diaryVideoCoverIv.loadAsUrl(videoCover + OssImageUtils.getSimpleResizeStyle(500, 400), 0, 0, R.drawable.default_bg, null);
        diaryVideoCoverIv.setTag(R.id.diary_video_cover_iv, attachment);
        // Only covers with a video path receive the click listener. Otherwise the listener is
        // cleared and the view made non-clickable, so a recycled cover does not react to taps.
        if(!TextUtils.isEmpty(attachment.getVideoPath())){
            diaryVideoCoverIv.setOnClickListener(listener);
        } else {
            diaryVideoCoverIv.setOnClickListener(null);
            diaryVideoCoverIv.setClickable(false);
        }

    }

    /**
     * Builds the detail route's parameters from the tagged feed id and adds a pageSource only for
     * one-to-one and team sessions. Other session types, or a null message, send the id alone.
     */
    private ShowAllTextListeners.OnAllSpanClickListener onAllSpanClickListener = new ShowAllTextListeners.OnAllSpanClickListener() {
        @Override
        public void onClick(View view) {
            long feed_id = (long)view.getTag(R.id.diary_content_tv);
            HashMap<String, Object> param = new HashMap<>();
            param.put("STUDY_DIARY_ID", feed_id);//传递参数
            if(message != null && message.getSessionType() == SessionTypeEnum.P2P){
                //好友聊天
                param.put("pageSource", "好友聊天");
            }else if(message != null && message.getSessionType() == SessionTypeEnum.Team){
                //群聊天
                param.put("pageSource", "群聊天");
            }
            RouterUtils.open(context, "ACTIVITY_DIARY_DETAILS", param);
        }
    };

    private NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
        }
    };

    @Override
    public void onItemClick() {
        super.onItemClick();
        if(attachment != null){
            // Event code 9 carries only the feed id as a String, with no message or context.
            RefreshModel refreshModel = new RefreshModel(null, null, 9, null, attachment.getFeedId() + "");
            ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
        }
    }

    private final CustomMessageParser customMessageParser = new CustomMessageParser();

}
