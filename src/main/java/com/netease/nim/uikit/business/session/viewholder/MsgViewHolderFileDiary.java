/*
 * Renders a diary message that lists files: an owner caption and avatar, text clamped to three
 * lines, and one list row per attached file. On each bind, bindContentView rewires the click area,
 * sizes the content container and fills the views from the DiaryFileAttachment. It then either
 * builds a FileAdapter for the files or empties the list. A tap on the body posts refresh code 9
 * with the feed id to ReFreshManage, and a long press goes to the base class's longClickListener.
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
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.DiaryFileAttachment;

import java.util.List;

import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderFileDiary extends MsgViewHolderBase{
    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private ShowAllTextView diaryContentTv;
    private RecyclerView diaryImgListRv;
    private DiaryFileAttachment attachment;
    /**
     * Computed once per instance from ScreenUtil.screenWidth when the holder is constructed, so a
     * later change to that value does not reach existing holders. bindContentView applies it as
     * the container width.
     */
    private float width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private CustomMessageParser customMessageParser;
    private View clickBodyV;

    float maxDiaryWidth = width - ScreenUtil.dip2px(20);

    public MsgViewHolderFileDiary(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The listener reads the attachment field when clicked rather than capturing a value.
        // After a rebind it therefore sends the feed id of the current message.
        clickBodyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(attachment != null){
                    // The feed id is turned into a string by concatenation with an empty string,
                    // so a numeric id 42 is sent as "42".
                    RefreshModel refreshModel = new RefreshModel(null,null,9,null,attachment.getFeedId() + "");
                    ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
                }
            }
        });
        clickBodyV.setOnLongClickListener(longClickListener);
        // The float width is truncated to whole pixels when written into the container's layout
        // params.
        contentContainer.getLayoutParams().width = (int) width;
        attachment = (DiaryFileAttachment) message.getAttachment();
        String diaryContent = attachment.getDairyMsg();
        String ownerHeadUrl = attachment.getOwnerAvatar();
        String ownerName = attachment.getOwnerName();
        List<DiaryFileAttachment.InnerFile> fileList = attachment.getFileList();
        // An owner name "A" produces "A" plus the fixed suffix with only "A" in black; a null or
        // empty name gives an empty caption.
        diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" : StringUtil.getTextColorFormat(new SpannableStringBuilder(ownerName + "的图文："),ownerName,"#000000"));
        diaryOwnerHeadIv.loadAsUrl(ownerHeadUrl,ScreenUtil.dip2px(30), ScreenUtil.dip2px(30),R.drawable.avatar,null);
        diaryContentTv.setMaxShowLines(3);
        diaryContentTv.setMyText(diaryContent);
        // The list, its adapter and its height are only filled when at least one file exists.
        if(fileList != null && fileList.size() > 0){
            diaryImgListRv.setLayoutManager(new LinearLayoutManager(context));
            BaseQuickAdapter<DiaryFileAttachment.InnerFile, BaseViewHolder> photoListAdapter;
            // Received messages pass -1 as the adapter's third argument and sent ones pass a
            // parsed colour, so the rows can differ by message direction.
            if(isReceivedMessage()){
                photoListAdapter = new FileAdapter(diaryImgListRv,fileList,-1);
            }else {
                photoListAdapter = new FileAdapter(diaryImgListRv,fileList, Color.parseColor("#d9f6f6"));
            }
            photoListAdapter.onAttachedToRecyclerView(diaryImgListRv);
            diaryImgListRv.setAdapter(photoListAdapter);
            // Each file takes 45dp and the trailing 5dp gap is dropped; three files at density 3
            // give 3 x 135 - 15 = 390px.
            diaryImgListRv.getLayoutParams().height = ScreenUtil.dip2px(45) * fileList.size() - ScreenUtil.dip2px(5);
        }else {
            // Clearing the adapter and zeroing the height stops a recycled holder from still
            // showing the file rows of the message it showed before.
            diaryImgListRv.setAdapter(null);
            diaryImgListRv.getLayoutParams().height = 0;
        }
    }

    @Override
    public int getContentResId() {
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
