/*
 * Renders a card that combines a comment, the diary text it refers to and a team summary, and
 * opens the comment's detail route when tapped. inflateContentView looks up the views once and
 * fixes the container width. bindContentView then reads the attachment, colours the card by
 * direction and fills the commenter line, the comment, the quoted diary text and the team block.
 * The attachment is kept in a field during binding and onItemClick reads the comment id from it,
 * so a tap before the first bind does nothing.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.attachment.ReviewTeamAttachment;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderTeamReview extends MsgViewHolderBase {

    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private ShowAllTextView diaryContentTv;
    private ShowAllTextView reviewMsgTv;
    private View reviewBgV;
    private View bgV;
    private MsgThumbImageView team_head_iv;
    private TextView team_title_tv;
    private ImageView team_type_iv;
    private TextView team_desc_tv;

    /**
     * Computed once when the holder is created, from the screen width at that moment minus 97dp,
     * and applied to the container in inflateContentView.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private final int maxDiaryWidth = width - ScreenUtil.dip2px(20);
    /**
     * Set on every bind and read by onItemClick; it is null until the first bind.
     */
    private ReviewTeamAttachment attachment;

    public MsgViewHolderTeamReview(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_messagef_item_team_review;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = (TextView) findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = (MsgThumbImageView) findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = (ShowAllTextView) findViewById(R.id.diary_content_tv);
        reviewMsgTv = (ShowAllTextView) findViewById(R.id.review_msg_tv);
        reviewBgV = findViewById(R.id.review_bg_v);
        bgV = findViewById(R.id.bg_v);
        team_head_iv = (MsgThumbImageView) findViewById(R.id.team_head_iv);
        team_title_tv = (TextView) findViewById(R.id.team_title_tv);
        team_type_iv = (ImageView) findViewById(R.id.team_type_iv);
        team_desc_tv = (TextView) findViewById(R.id.team_desc_tv);

        // Applies the fixed width once per holder, so unlike per-bind sizing it never changes for
        // later messages.
        contentContainer.getLayoutParams().width = width;
    }

    @Override
    public void bindContentView() {
        attachment = (ReviewTeamAttachment) message.getAttachment();
        // Received messages get a white inner panel and the left-side background, and sent ones
        // get a light tint and the other background. Both are set on every bind because views are
        // recycled.
        if (isReceivedMessage()) {
            reviewBgV.setBackgroundColor(Color.WHITE);
            bgV.setBackgroundResource(R.drawable.nim_team_left_review_bg);
        } else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
            bgV.setBackgroundResource(R.drawable.nim_team_review_bg);
        }

        String ownerName = attachment.getOwnerName();
        String dairyMsg = attachment.getDairyMsg();
        String ownerAvatar = attachment.getOwnerAvatar();
        String dairyName = attachment.getDairyName();
        String reviewMsge = attachment.getCommentContent();
        String urlTeam = attachment.getUrlTeam();
        String teamName = attachment.getTeamName();
        String teamDes = attachment.getTeamDes();

        int teamType = attachment.getTeamType();
        // A null or empty owner name leaves the line blank. Otherwise the name plus a fixed suffix
        // is built and only the name part is coloured black; for example, owner A gives a black A
        // followed by the suffix.
        diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" :
               StringUtil.getTextColorFormat(new SpannableStringBuilder(ownerName + " 的评论："), ownerName, "#000000"));

        diaryOwnerHeadIv.loadAsUrl(ownerAvatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
        //日记评论主内容
        diaryContentTv.setMaxShowLines(5);
        diaryContentTv.setMyText(reviewMsge);

        // The quoted line is the diary name, a colon and the diary message, with the diary name
        // bolded. There is no empty check here, so a null name or message appears as the text
        // null.
        SpannableStringBuilder reviewReflexMsg = StringUtil.getTextBoldFormat(dairyName + ": " + dairyMsg, "" + dairyName);
        reviewMsgTv.setMaxShowLines(5);
        reviewMsgTv.setMyText(reviewReflexMsg);

        team_title_tv.setText(TextUtils.isEmpty(teamName) ? "" : teamName);
        team_desc_tv.setText(TextUtils.isEmpty(teamDes) ? "" : teamDes);
        // Reset to VISIBLE before choosing, since a recycled view may be hidden. Unknown types use
        // INVISIBLE, which keeps the icon's space in the layout, unlike GONE.
        team_type_iv.setVisibility(View.VISIBLE);
        if (teamType == 1) {
            team_type_iv.setImageResource(R.drawable.team_discussion_icon_y);
        } else if (teamType == 2) {
            team_type_iv.setImageResource(R.drawable.team_clock_icon);
        } else if (teamType == 3) {
            team_type_iv.setImageResource(R.drawable.team_contract_icon);
        } else {
            team_type_iv.setVisibility(View.INVISIBLE);
        }
        team_title_tv.setText(TextUtils.isEmpty(teamName) ? "" : teamName);

        // The team avatar is requested at 50dp square, with the default avatar drawable as
        // fallback.
        team_head_iv.loadAsUrl(urlTeam, ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), R.drawable.avatar, null);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // The guard covers taps before the first bind. The comment id is passed under the key
        // replyID to the feed_detail route.
        if(attachment != null){
            int commentID = attachment.getCommentID();
            HashMap<String, Object> param = new HashMap<>();
            param.put("replyID", commentID);
            RouterUtils.open(context, "feed_detail",param);
        }
    }

}
