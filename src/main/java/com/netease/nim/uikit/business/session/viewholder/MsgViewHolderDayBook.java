/*
 * Shows a chat message carrying a DayBookAttachment as a caption line, an optional owner avatar
 * and a rounded cover image, and opens a routed screen for that feed when tapped. bindContentView
 * stores the attachment in a field, and onItemClick later reads the feed id from it. As a result,
 * a tap before the first bind does nothing.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.attachment.DayBookAttachment;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.HashMap;

public class MsgViewHolderDayBook extends MsgViewHolderBase {
    private TextView name_tv;
    private MsgThumbImageView head_iv;
    private ImageView cover_iv;
    private int height;
    private DayBookAttachment attachment;

    public MsgViewHolderDayBook(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Keeping the attachment in a field lets onItemClick use the values from the most recent
        // bind of this recycled holder.
        attachment = (DayBookAttachment) message.getAttachment();
        String title = attachment.getName();
        String headUrl = attachment.getUrlAvart();
        String imgUrl = attachment.getUrlVideoImage();

        // Directly sent entries hide the avatar and zero the caption's left margin so the caption
        // starts at the edge. The caption then shows a fixed resource string, all in black.
        if (attachment.isSentDirectly()) {
            head_iv.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) name_tv.getLayoutParams();
            layoutParams.leftMargin = 0;
            String diaryString = context.getString(R.string.str_timeline_laundry_post);
            name_tv.setText(SpanFormatter.getTextColorFormat(diaryString,diaryString,"#000000"));
        } else {
            head_iv.setVisibility(View.VISIBLE);
            head_iv.loadAsUrl(headUrl, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) name_tv.getLayoutParams();
            layoutParams.leftMargin = ScreenUtil.dip2px(5f);
            // A title "A" becomes "A" followed by the fixed suffix, with only "A" coloured black;
            // a null or empty title leaves the caption blank.
            name_tv.setText(TextUtils.isEmpty(title) ? "" : StringUtil.getTextColorFormat(new SpannableStringBuilder(title + "的学习快拍："),title,"#000000"));
        }
        // The cover URL gets a 300x400 resize suffix from OssImageUtils and is drawn with 10dp
        // rounded corners.
        ImageLoadUtils.loadRoundImageView(context,imgUrl + OssImageUtils.getSimpleResizeStyle(300,400),cover_iv, ScreenUtils.dip2px(context,10));
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_daybook;
    }

    @Override
    public void inflateContentView() {
        name_tv = findViewById(R.id.diary_name_tv);
        head_iv = findViewById(R.id.diary_owner_head_iv);
        cover_iv = findViewById(R.id.diary_video_cover_iv);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // The feed id is passed under the STUDY_DIARY_ID key to the named route; the null check
        // covers a tap before any bind has stored an attachment.
        if(attachment != null){
            HashMap<String, Object> resultmap = new HashMap<>();
            resultmap.put("STUDY_DIARY_ID",attachment.getFeedId());
            RouterUtils.open(context,"activity_laundry_change_video",resultmap);
        }
    }
}
