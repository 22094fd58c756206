/*
 * Renders a long-video post as a card with an author line, text, a cover and a duration, and
 * publishes a refresh event with the feed id when tapped. Unlike the video diary card, the
 * container width is fixed once per holder at inflation and the cover size is not changed per
 * message. The attachment is kept in a field during binding so onItemClick can read the feed id.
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
import com.netease.nim.uikit.message.attachment.VlogAttachment;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.TimeUtils;

public class MsgViewHolderVlogDiary extends MsgViewHolderBase {

    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private TextView diaryContentTv;
    private MsgThumbImageView diaryVideoCoverIv;
    private TextView tvVideoDuration;
    /**
     * Computed once when the holder is created as the screen width minus 115dp. For example, 1080
     * - 345 = 735px if dip2px(115) returns 345.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(115);
    private VlogAttachment attachment;

    public MsgViewHolderVlogDiary(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_vlog;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = (TextView) findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = (MsgThumbImageView) findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = (TextView) findViewById(R.id.diary_content_tv);
        diaryVideoCoverIv = (MsgThumbImageView) findViewById(R.id.diary_video_cover_iv);
        contentContainer.getLayoutParams().width = width;
        tvVideoDuration = (TextView) findViewById(R.id.tv_video_duration);
    }

    @Override
    public void bindContentView() {
        attachment = (VlogAttachment) message.getAttachment();
        String ownerName = attachment.getOwnerName();
        String dairyMsg = attachment.getDairyMsg();
        String videoCover = attachment.getVideoCover();
        String ownerAvatar = attachment.getOwnerAvatar();
        // The duration is scaled by 1000 before formatting, and zero or a negative value hides the
        // badge.
        if(attachment.getVideoDuration() > 0){
            tvVideoDuration.setVisibility(View.VISIBLE);
            tvVideoDuration.setText(TimeUtils.stringForTime(attachment.getVideoDuration() * 1000));
        } else {
            tvVideoDuration.setVisibility(View.GONE);
        }
        // Each branch sets the avatar visibility and the name's left margin, so recycled views do
        // not carry the previous layout. A directly sent post shows a fixed title with no avatar
        // and a zero margin.
        if(attachment.isSentDirectly()){
            diaryOwnerHeadIv.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams diaryLayoutParams = (ConstraintLayout.LayoutParams)diaryNameTv.getLayoutParams();
            diaryLayoutParams.leftMargin = 0;
            String postTitle = context.getString(R.string.str_timeline_feed_post_vlog);
            diaryNameTv.setText(SpanFormatter.getTextColorFormat(postTitle, postTitle, "#000000"));
        } else {
            diaryOwnerHeadIv.setVisibility(View.VISIBLE);

            diaryOwnerHeadIv.loadAsUrl(ownerAvatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);

            ConstraintLayout.LayoutParams diaryLayoutParams = (ConstraintLayout.LayoutParams)diaryNameTv.getLayoutParams();
            diaryLayoutParams.leftMargin = ScreenUtil.dip2px(5);
            SpannableStringBuilder vlog_span = new SpannableStringBuilder(ownerName + "的长视频 ：");
            // A null or empty owner name blanks the line; otherwise the name is coloured black
            // ahead of a fixed suffix.
            diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" : StringUtil.getTextColorFormat(vlog_span, ownerName, "#000000"));
        }
        // Set as plain text on a TextView, with none of the expand and collapse handling of the
        // diary cards.
        diaryContentTv.setText(dairyMsg);
        // The cover URL gets the same 500 by 400 resize suffix. This loadAsUrl overload takes no
        // size arguments and uses a black drawable as fallback.
        diaryVideoCoverIv.loadAsUrl(videoCover + OssImageUtils.getSimpleResizeStyle(500, 400), R.drawable.black, null);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if(attachment != null){
            // Event code 10 carries only the feed id as a String, and nothing is published before
            // the first bind.
            RefreshModel refreshModel = new RefreshModel(null, null, 10, null, attachment.getFeedId() + "");
            ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
        }
    }

    private final CustomMessageParser customMessageParser = new CustomMessageParser();
}
