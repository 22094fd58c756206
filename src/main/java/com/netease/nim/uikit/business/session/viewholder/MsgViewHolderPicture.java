/*
 * Binds a picture or video message into its row. The thumbnail is loaded square at a fixed size,
 * from the local file when the attachment has a path and from the url otherwise, and a play mark
 * is shown only for video. A tap on the thumbnail is not handled here: it is posted as a
 * RefreshModel through ReFreshManage, whose type tells video from picture.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * A picture or video message: its thumbnail (a video shows a frame), the local file if this side
 * has it, else the url. A tap opens the gallery or the player.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {
    private MsgThumbImageView thumbnail;
    private View playIcon;

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_picture;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        playIcon = findViewById(R.id.message_item_video_play);
        thumbnail.setOnLongClickListener(longClickListener);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
    }

    @Override
    protected void bindContentView() {
        // Any message routed to this holder must carry a FileAttachment, or the cast throws.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // This is 150 dp in pixels, used for both width and height; at a density of 2 it is 300,
        // so a 300 by 300 picture is asked for.
        int edge = ScreenUtil.dip2px(150);
        if (!TextUtils.isEmpty(attachment.getPath())) {
            thumbnail.loadAsPath(attachment.getPath(), edge, edge, R.drawable.nim_image_default, attachment.getExtension());
        } else {
            thumbnail.loadAsUrl(attachment.getUrl(), edge, edge, R.drawable.nim_image_default, attachment.getExtension());
        }
        // Set both ways on every bind, since a holder bound to a video may next be bound to a
        // picture.
        playIcon.setVisibility(message.getMsgType() == MsgTypeEnum.video ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected void onItemClick() {
        // Video messages map to the play type and all others to the show-image type; the last two
        // RefreshModel arguments are left null.
        int type = message.getMsgType() == MsgTypeEnum.video ? RefreshModel.REFRESH_TO_PlAYVIEDO : RefreshModel.REFRESH_SHOW_IMG;
        ReFreshManage.getReFreshManage().notifyDataSetChange(new RefreshModel(message, context, type, null, null));
    }
}
