/*
 * Renders a chat message whose attachment is a ReviewFileAttachment. It shows the owner's name and
 * avatar, the comment text, a bold-named excerpt line and a vertical list of attached files. The
 * message list calls getContentResId for the layout, inflateContentView to look up the child
 * views, and bindContentView for each message shown. Binding copies the attachment into
 * reviewAttachment, which the click listener reads later. Sent and received messages differ only
 * in their background colours.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.adapter.FileAdapter;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.DiaryFileAttachment;
import com.netease.nim.uikit.message.attachment.ReviewFileAttachment;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;
import java.util.List;

import widget.showalltextview.ShowAllTextView;

/**
 * 作业文件
 */

public class MsgViewHolderReviewFile extends MsgViewHolderBase {
    private CustomMessageParser customMessageParser ;
    private TextView reviewNameTv;//作业人名称
    private MsgThumbImageView reviewOwnerHeadIv;//作业人头像
    private ShowAllTextView reviewContentTv;//作业人评语
    private ShowAllTextView reviewMsgTv;//动态评语
    private RecyclerView reviewImgListRv;//作业图片列表
    private View reviewBgV;
    private View clickBodyV;//点击跳转作业详情或者作业动态详情，根据类型
    private ReviewFileAttachment reviewAttachment;
    /**
     * Bubble width in pixels: screen width minus 97dp, worked out once when the holder is built.
     * For example, on a 1080px screen where 97dp is 291px, this gives 789.
     */
    private float width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private final float maxDiaryWidth = width - ScreenUtil.dip2px(20);
    public MsgViewHolderReviewFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_review;
    }

    @Override
    public void inflateContentView() {
        reviewNameTv = ((TextView) findViewById(R.id.review_name_tv));
        reviewOwnerHeadIv = ((MsgThumbImageView) findViewById(R.id.review_owner_head_iv));
        reviewContentTv = ((ShowAllTextView) findViewById(R.id.review_content_tv));
        reviewImgListRv = ((RecyclerView) findViewById(R.id.review_img_list_rv));
        reviewMsgTv = ((ShowAllTextView) findViewById(R.id.review_msg_tv));
        reviewBgV = findViewById(R.id.review_bg_v);
        clickBodyV = findViewById(R.id.click_body_v);
    }

    @Override
    public void bindContentView() {
        // The listener reads reviewAttachment when it is clicked, not when it is set. A recycled
        // holder therefore acts on the message it was last bound to.
        clickBodyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewAttachment != null) {
                    // Revoke type 1 posts a RefreshModel to the shared ReFreshManage. The model
                    // carries 9 and the feed id turned into a string, and listeners on that
                    // manager do the rest. Any other type takes the comment branch.
                    if (reviewAttachment.getRevokeType() == 1){
                        //跳转作业动态详情
                        RefreshModel refreshModel = new RefreshModel(null,null, 9,null, reviewAttachment.getFeedId()+"");
                        ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
                    }else {
                        //跳转作业详情
                        int commentID = reviewAttachment.getCommentID();
                        // A comment id of 0 falls back to the same feed-id broadcast as type 1.
                        // Any other id opens the "feed_detail" route with the id under the key
                        // "replyID".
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
        });
        // Long clicks on the click area reuse the base holder's long-click handling.
        clickBodyV.setOnLongClickListener(longClickListener);
        // Sets the container to the fixed bubble width on every bind, truncating the float to int.
        this.contentContainer.getLayoutParams().width = (int) width;
        String commentContent;
        String ownerAvatar;
        String ownerName;
        String dairyMsg ;
        String dairyName ;
        // The attachment must be a ReviewFileAttachment, or this cast throws ClassCastException.
        // It is kept in a field so the click listener can reach it.
        reviewAttachment = (ReviewFileAttachment) message.getAttachment();
        commentContent = reviewAttachment.getCommentContent();
        ownerAvatar = reviewAttachment.getOwnerAvatar();
        ownerName = reviewAttachment.getOwnerName();
        dairyMsg = reviewAttachment.getDairyMsg();
        dairyName = reviewAttachment.getDairyName();

        //消息body背景
        if (isReceivedMessage()){
            reviewBgV.setBackgroundColor(Color.WHITE);
        }else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
        }

        List<DiaryFileAttachment.InnerFile> fileList = reviewAttachment.getFileList();

        String review ;
        // The suffix after the owner's name depends on revoke type. For example, owner "Ann" with
        // type 1 reads "Ann的图文：", and with any other type it reads "Ann的评论：".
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

        //动态评语
        SpannableStringBuilder introSsb = StringUtil.getTextBoldFormat(dairyName + ": " + dairyMsg, "" + dairyName);
        reviewMsgTv.setMyText(introSsb);

        //图片列表
        if (fileList != null && fileList.size() > 0) {
            reviewImgListRv.setVisibility(View.VISIBLE);
            FileAdapter photoListAdapter;
            // A new layout manager and adapter are made on every bind, so rows never carry over
            // from the message bound before.
            reviewImgListRv.setLayoutManager(new LinearLayoutManager(context));
            // The row colour follows direction: light grey for received messages and darker teal
            // for sent ones.
            if (isReceivedMessage()){
                photoListAdapter = new FileAdapter(reviewImgListRv, fileList, Color.parseColor("#f7f7f7"));
            }else {
                photoListAdapter = new FileAdapter(reviewImgListRv, fileList, Color.parseColor("#bee1e1"));
            }
            photoListAdapter.onAttachedToRecyclerView(reviewImgListRv);
            reviewImgListRv.setAdapter(photoListAdapter);

            // The height allows 45dp per file minus 5dp, so every row shows at once. For example,
            // 3 files give 135dp - 5dp = 130dp, in pixels.
            reviewImgListRv.getLayoutParams().height = ScreenUtil.dip2px(45) * fileList.size() - ScreenUtil.dip2px(5);
        } else {
            reviewImgListRv.setVisibility(View.GONE);
        }

    }
}
