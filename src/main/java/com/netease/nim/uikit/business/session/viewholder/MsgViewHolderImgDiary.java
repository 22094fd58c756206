/*
 * Renders an image diary message: a caption with or without the owner's avatar, text clamped to
 * three lines, and a three-column photo grid whose height the adapter works out. Each bind rewires
 * the body click, which posts refresh code 9 with the feed id to ReFreshManage. It also routes
 * long presses to the base longClickListener and then fills every view from the
 * DiaryImgAttachment. The holder shares its layout resource and view ids with
 * MsgViewHolderFileDiary.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.netease.nim.uikit.message.attachment.DiaryImgAttachment;
import com.ixveno.lightlibrary.util.SpanFormatter;

import java.util.List;

import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderImgDiary extends MsgViewHolderBase {
    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private ShowAllTextView diaryContentTv;
    private RecyclerView diaryImgListRv;
    private DiaryImgAttachment attachment;
    /**
     * Computed once per instance from ScreenUtil.screenWidth; used both as the container width and
     * as the basis for the grid's size.
     */
    private float width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private CustomMessageParser customMessageParser;
    private View clickBodyV;

    private final float maxDiaryWidth = width - ScreenUtil.dip2px(20);

    public MsgViewHolderImgDiary(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    @Override
    public void bindContentView() {
        // The listener reads the attachment field when clicked, so after a rebind it sends the
        // feed id of the current message. The null check covers a click before any attachment was
        // stored.
        clickBodyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attachment != null){
                    RefreshModel refreshModel = new RefreshModel(null,null,9,null,attachment.getFeedId() + "");
                    ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
                }
            }
        });
        clickBodyV.setOnLongClickListener(longClickListener);
        contentContainer.getLayoutParams().width = (int) width;
        customMessageParser = new CustomMessageParser();
        attachment = (DiaryImgAttachment) message.getAttachment();
        String diaryContent = attachment.getDairyMsg();
        String ownerHeadUrl = attachment.getOwnerAvatar();
        String ownerName = attachment.getOwnerName();
        List<Photo> diaryImgArray = attachment.getImgList();
        int imgCount = attachment.getImgCount();

        // Directly sent diaries hide the avatar, zero the caption margin and show a fixed string,
        // all in black. Other diaries show the avatar at 30dp, a 5dp margin and the owner name
        // plus a fixed suffix with the name in black, or a blank caption for an empty name.
        if(attachment.isSentDirectly()){
            diaryOwnerHeadIv.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) diaryNameTv.getLayoutParams();
            layoutParams.leftMargin = 0;
            String diaryString = context.getString(R.string.str_timeline_feed_post);
            diaryNameTv.setText(SpanFormatter.getTextColorFormat(diaryString,diaryString,"#000000"));
        }else {
            diaryOwnerHeadIv.setVisibility(View.VISIBLE);
            diaryOwnerHeadIv.loadAsUrl(ownerHeadUrl,ScreenUtil.dip2px(30), ScreenUtil.dip2px(30),R.drawable.avatar,null);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) diaryNameTv.getLayoutParams();
            layoutParams.leftMargin = ScreenUtil.dip2px(5f);
            diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" : StringUtil.getTextColorFormat(new SpannableStringBuilder(ownerName + "的图文："),ownerName,"#000000"));
        }

        diaryContentTv.setMaxShowLines(3);
        diaryContentTv.setMyText(diaryContent);

        // The grid is hidden first and shown again only when photos exist, so a recycled holder
        // whose new message has no photos does not show the old grid.
        diaryImgListRv.setVisibility(View.GONE);
        if(diaryImgArray != null && diaryImgArray.size() > 0){
            diaryImgListRv.setVisibility(View.VISIBLE);
            // Three columns are used; the photo list, the content width and the attachment's image
            // count all go to PhotoListAdapter.
            diaryImgListRv.setLayoutManager(new GridLayoutManager(context,3));
            PhotoListAdapter photoListAdapter = new PhotoListAdapter(diaryImgListRv,diaryImgArray,width,imgCount);
            photoListAdapter.onAttachedToRecyclerView(diaryImgListRv);
            diaryImgListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
            });
            diaryImgListRv.setAdapter(photoListAdapter);
            // The adapter derives the grid height from two bounds: the content width less 40dp,
            // and 1.5 times that. With a 789px width at density 3 these are 669px and (int) 1003.5
            // = 1003px.
            diaryImgListRv.getLayoutParams().height = photoListAdapter.getImageMaxHeight((int) (width - ScreenUtil.dip2px(40)),(int) ((width - ScreenUtil.dip2px(40))*1.5f));
        }
    }

    @Override
    public int getContentResId() {
        // This is the same layout as MsgViewHolderFileDiary, so every id looked up below must
        // exist in it.
        return R.layout.nim_message_item_diary;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = findViewById(R.id.diary_content_tv);
        diaryImgListRv = findViewById(R.id.diary_img_list_rv);
        clickBodyV = findViewById(R.id.click_body_v);
    }
}
