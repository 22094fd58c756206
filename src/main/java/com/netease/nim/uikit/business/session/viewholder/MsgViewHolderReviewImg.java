/*
 * Renders a chat message whose attachment is a ReviewImgAttachment. It shows the owner's name and
 * avatar, the comment text, a bold-named excerpt line and a three-column grid of photos. The list
 * calls getContentResId, then inflateContentView to find the views, then bindContentView for each
 * message. Binding finds the click area, stores the attachment in reviewAttachment for the click
 * listener, and sizes the grid through the photo adapter. The layout is the same one the file
 * variant uses, so only the grid and its sizing differ.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.adapter.PhotoListAdapter;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.Photo;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.ReviewImgAttachment;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;
import java.util.List;

import widget.showalltextview.ShowAllTextView;

/**
 * 作业图片
 */

public class MsgViewHolderReviewImg extends MsgViewHolderBase {
    private CustomMessageParser customMessageParser ;
    private TextView reviewNameTv;//作业人名称
    private MsgThumbImageView reviewOwnerHeadIv;//作业人头像
    private ShowAllTextView reviewContentTv;//作业人评语
    private TextView reviewMsgTv;//动态评语
    private RecyclerView reviewImgListRv;//作业图片列表
    private View reviewBgV;
    private View clickBodyV;//点击跳转作业详情或者作业动态详情，根据类型
    private ReviewImgAttachment reviewAttachment;
    /**
     * Bubble width in pixels: screen width minus 97dp, fixed when the holder is made. The photo
     * adapter and the grid height below are both worked out from it.
     */
    private float width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private final float maxDiaryWidth = width - ScreenUtil.dip2px(20);


    public MsgViewHolderReviewImg(BaseMultiItemFetchLoadAdapter adapter) {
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
        reviewMsgTv = ((TextView) findViewById(R.id.review_msg_tv));
        reviewBgV = findViewById(R.id.review_bg_v);
    }

    @Override
    public void bindContentView() {
        // The click area is looked up on every bind here, rather than once during inflation.
        clickBodyV = findViewById(R.id.click_body_v);
        // The anonymous listener reads reviewAttachment when the click happens. It therefore sees
        // whichever message was bound last, even though the field is assigned further down in this
        // method.
        clickBodyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reviewAttachment != null) {
                    // Type 1 broadcasts a RefreshModel with 9 and the feed id as a string through
                    // the shared ReFreshManage. Any other type tries the comment route first.
                    if (reviewAttachment.getRevokeType() == 1){
                        //跳转作业动态详情
                        RefreshModel refreshModel = new RefreshModel(null,null, 9,null, reviewAttachment.getFeedId()+"");
                        ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
                    }else {
                        //跳转作业详情
                        int commentID = reviewAttachment.getCommentID();
                        // A non-zero comment id opens "feed_detail" with "replyID" set to that id.
                        // An id of 0 sends the same feed-id broadcast as type 1.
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
        clickBodyV.setOnLongClickListener(longClickListener);
        // The container width is forced to the bubble width on every bind, cast from float to int.
        this.contentContainer.getLayoutParams().width = (int) width;
        String commentContent;
        String ownerAvatar;
        String ownerName;
        String dairyMsg ;
        String dairyName ;

        //消息body背景
        if (isReceivedMessage()){
            reviewBgV.setBackgroundColor(Color.WHITE);
        }else {
            reviewBgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
        }

        // Any attachment other than a ReviewImgAttachment makes this cast throw
        // ClassCastException.
        reviewAttachment = (ReviewImgAttachment) message.getAttachment();
        commentContent = reviewAttachment.getCommentContent();
        ownerAvatar = reviewAttachment.getOwnerAvatar();
        ownerName = reviewAttachment.getOwnerName();
        dairyMsg = reviewAttachment.getDairyMsg();
        dairyName = reviewAttachment.getDairyName();
        List<Photo> imgList = reviewAttachment.getImgList();
        // imgCount is passed to the adapter as a separate value from imgList.size(). The two need
        // not match.
        int  imgCount = reviewAttachment.getImgCount();

        String review ;
        // A revoke type of 1 gives the suffix "的图文：", and any other value gives "的评论：". For
        // example, "Lee" becomes "Lee的评论：" when the type is 0.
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
        reviewMsgTv.setText(introSsb);

        //图片列表
        if (imgList != null && imgList.size() > 0) {
            reviewImgListRv.setVisibility(View.VISIBLE);
            // A three-column grid layout manager and a new adapter are created for each bind. The
            // adapter receives the bubble width and the image count.
            reviewImgListRv.setLayoutManager(new GridLayoutManager(context,3));
            PhotoListAdapter photoListAdapter = new PhotoListAdapter(reviewImgListRv, imgList, width, imgCount);
            photoListAdapter.onAttachedToRecyclerView(reviewImgListRv);
            reviewImgListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
            });
            reviewImgListRv.setAdapter(photoListAdapter);

            // The height comes from the adapter. It is given a width of the bubble minus 40dp and
            // a limit of 1.5 times that. For example, if the bubble minus 40dp is 600px, the limit
            // is 900px.
            reviewImgListRv.getLayoutParams().height = photoListAdapter.getImageMaxHeight((int) (width-ScreenUtil.dip2px(40)), (int) ((width-ScreenUtil.dip2px(40)) * 1.5f));
        }else {
            reviewImgListRv.setVisibility(View.GONE);
        }

    }
}
