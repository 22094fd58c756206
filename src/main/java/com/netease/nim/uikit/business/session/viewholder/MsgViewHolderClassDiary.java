/*
 * Renders a chat message that shares a diary entry, using a DiaryClassAttachment.
 * inflateContentView must run first: it looks up the views and fixes the content width at screen
 * width minus 97dp. bindContentView then fills in the owner's name and avatar, up to three lines
 * of content, the class title and a resized cover. The background color depends on whether the
 * message was received or sent. The attachment is kept from binding so a tap can post a
 * RefreshModel with type 9 and the feed ID to the shared ReFreshManage.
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
import com.netease.nim.uikit.message.attachment.DiaryClassAttachment;

import widget.showalltextview.ShowAllTextView;

public class MsgViewHolderClassDiary extends MsgViewHolderBase {
    private TextView diaryNameTv;
    private MsgThumbImageView diaryOwnerHeadIv;
    private ShowAllTextView diaryContentTv;
    private TextView webTitleTv;
    private MsgThumbImageView webHeadIv;
    private View bgV;

    /**
     * Content bubble width in pixels, computed once when the holder is created from the screen
     * width.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
    private final CustomMessageParser customMessageParser = new CustomMessageParser();
    /**
     * Set on every bind and read by onItemClick; it stays null until the first bind.
     */
    private DiaryClassAttachment attachment;
    private float maxDiaryWidth = width - ScreenUtil.dip2px(20);

    public MsgViewHolderClassDiary(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // Assumes this holder is only used for messages whose attachment is a
        // DiaryClassAttachment; any other type fails the cast.
        attachment = (DiaryClassAttachment) message.getAttachment();
        // Received messages get a white background; sent ones get a tinted color.
        if (isReceivedMessage()) {
            bgV.setBackgroundColor(Color.WHITE);
        } else {
            bgV.setBackgroundColor(Color.parseColor("#d9f6f6"));
        }

        String name = attachment.getOwnerName();
        String content = attachment.getDairyMsg();
        String avatar = attachment.getOwnerAvatar();
        String cover = attachment.getClassUrl();
        String classTitle = attachment.getClassTitle();

        SpannableStringBuilder builder = new SpannableStringBuilder(name + "的图文：");
        // Colors the name part of "name的图文：" black inside the builder. An empty or null name shows
        // as blank text, so the builder is discarded in that case.
        diaryNameTv.setText(TextUtils.isEmpty(name) ? "" : StringUtil.getTextColorFormat(builder, name, "#000000"));
        diaryOwnerHeadIv.loadAsUrl(avatar, ScreenUtil.dip2px(30), ScreenUtil.dip2px(30), R.drawable.avatar, null);
        // Content is limited to three visible lines before the widget collapses it.
        diaryContentTv.setMaxShowLines(3);
        diaryContentTv.setMyText(content);
        webTitleTv.setText(TextUtils.isEmpty(classTitle) ? "" : classTitle);
        // Asks UrlUtils for a cover URL resized to a 107x60dp box. The load below passes 0x0 so no
        // further size is forced.
        String url = UrlUtils.getImageResizeStyle(cover, ScreenUtil.dip2px(107), ScreenUtil.dip2px(60), ScreenUtil.dip2px(107), ScreenUtil.dip2px(60), 0);
        webHeadIv.loadAsUrl(url, 0, 0, R.drawable.default_bg, null);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_class_diary;
    }

    @Override
    public void inflateContentView() {
        diaryNameTv = findViewById(R.id.diary_name_tv);
        diaryOwnerHeadIv = findViewById(R.id.diary_owner_head_iv);
        diaryContentTv = findViewById(R.id.diary_content_tv);
        webTitleTv = findViewById(R.id.web_title_tv);
        webHeadIv = findViewById(R.id.web_head_iv);
        bgV = findViewById(R.id.bg_v);
        // Width is set at inflate time, so every message bound to this holder shares one bubble
        // width.
        contentContainer.getLayoutParams().width = width;
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if (attachment != null) {
            // The feed ID is converted to a string by concatenation and sent with type 9; the
            // other constructor arguments are left null.
            RefreshModel refreshModel = new RefreshModel(null, null, 9, null, attachment.getFeedId() + "");
            ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
        }
    }
}
