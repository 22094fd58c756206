/*
 * Shows a shared diary card with the owner's avatar and name, the diary text, and a web title and
 * thumbnail, all read from a DiaryWebAttachment. inflateContentView finds the views and fixes the
 * card width. bindContentView fills them for each message and stores the attachment. A tap then
 * posts that attachment's feed id as a refresh notice.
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
import com.netease.nim.uikit.common.ui.recyclerview.util.UrlUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.CustomMessageParser;
import com.netease.nim.uikit.message.attachment.DiaryWebAttachment;

import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderWebDiary extends MsgViewHolderBase {

    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private MsgThumbImageView webHeadIv;
    private TextView webTitleTv;
    private ShowAllTextView diaryContentTv;
    /**
     * Set on each bind and read by onItemClick, so a tap acts on the last message bound to this
     * holder. It is null until the first bind, which is why the click handler checks it.
     */
    private DiaryWebAttachment attachment;

    private final CustomMessageParser customMessageParser = new CustomMessageParser();
    /**
     * The card width is the screen width minus 115 dp. inflateContentView applies it to
     * contentContainer, so every diary card has the same width whatever its content.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(115);
    private final int maxDiaryWidth = width - ScreenUtil.dip2px(20);
    private View bgV;

    public MsgViewHolderWebDiary(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        attachment = (DiaryWebAttachment) message.getAttachment();
        // Received cards get a white background and sent cards a fixed tint, so the card itself
        // shows the message direction.
        if (isReceivedMessage()) {
            bgV.setBackgroundColor(Color.WHITE);
        } else {
            bgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
        }

        String ownerName = attachment.getOwnerName();
        String dairyMsg = attachment.getDairyMsg();
        String ownerAvatar = attachment.getOwnerAvatar();
        String webUrl = attachment.getWebUrl();
        String webTitle = attachment.getWebTitle();
        // A null or empty owner name leaves the line blank. Otherwise the name plus a fixed label
        // is passed to StringUtil.getTextColorFormat, together with the name and a black colour
        // code.
        diaryNameTv.setText(TextUtils.isEmpty(ownerName) ? "" : StringUtil.getTextColorFormat(new SpannableStringBuilder(ownerName + "的图文："), ownerName, "#000000"));
        diaryOwnerHeadIv.loadAsUrl(ownerAvatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
        diaryContentTv.setMyText(dairyMsg);
        webTitleTv.setText(TextUtils.isEmpty(webTitle) ? "" : webTitle);
        // The web URL is rewritten by UrlUtils.getImageResizeStyle using dp sizes converted to
        // pixels. It is loaded with 0 width and height and falls back to default_bg.
        webHeadIv.loadAsUrl(UrlUtils.getImageResizeStyle(webUrl, ScreenUtil.dip2px(300), ScreenUtil.dip2px(240), ScreenUtil.dip2px(50), ScreenUtil.dip2px(50), 0), 0, 0,  R.drawable.default_bg, null);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_web_diary;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = (TextView) findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = (MsgThumbImageView) findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = (ShowAllTextView) findViewById(R.id.diary_content_tv);
        webTitleTv = (TextView) findViewById(R.id.web_title_tv);
        webHeadIv = (MsgThumbImageView) findViewById(R.id.web_head_iv);
        bgV = findViewById(R.id.bg_v);
        contentContainer.getLayoutParams().width = width;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();

        // With a bound attachment, posts code 9 and the feed id as a string to ReFreshManage; the
        // message and context are left null.
        if(attachment != null) {
            RefreshModel model = new RefreshModel(null, null, 9, null, "" + attachment.getFeedId());
                    ReFreshManage.getReFreshManage().notifyDataSetChange(model);
        }
    }
}
