/*
 * Shows a message carrying a GameWebAttachment as a fixed-width card with a main title, a subtitle
 * and a 45dp thumbnail. inflateContentView looks up the three views once. bindContentView fills
 * them from the attachment and keeps the attachment in a field. A tap only runs the base class
 * handling.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.attachment.GameWebAttachment;

public class MsgViewHolderGameWeb extends MsgViewHolderBase {
    private MsgThumbImageView item_head_iv;
    private TextView main_title_tv;
    private TextView sub_title_tv;
    /**
     * Screen width minus 97dp, computed once when the holder is created and applied to the
     * container on every bind.
     */
    private final int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);

    private GameWebAttachment attachment;

    public MsgViewHolderGameWeb(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        contentContainer.getLayoutParams().width = width;
        attachment = (GameWebAttachment) message.getAttachment();
        String desc = attachment.getSubTitle();
        String mainTitle = attachment.getMainTitle();
        String imageUrl = attachment.getUrlImage();

        // Null or empty titles are shown as empty text, so a recycled holder drops the previous
        // message's titles.
        main_title_tv.setText(TextUtils.isEmpty(mainTitle) ? "" : mainTitle);
        sub_title_tv.setText(TextUtils.isEmpty(desc) ? "" : desc);

        // The thumbnail is requested at 45dp square, with default_bg as the fallback drawable.
        item_head_iv.loadAsUrl(imageUrl,ScreenUtil.dip2px(45),ScreenUtil.dip2px(45),R.drawable.default_bg,null);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_new_web;
    }

    @Override
    public void inflateContentView() {
        main_title_tv = findViewById(R.id.main_title_tv);
        sub_title_tv = findViewById(R.id.sub_title_tv);
        item_head_iv = findViewById(R.id.item_head_iv);
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
    }
}
