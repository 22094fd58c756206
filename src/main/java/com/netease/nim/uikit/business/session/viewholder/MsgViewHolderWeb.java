/*
 * Shows a web-link chat message as one image whose size comes from the width and height stored in
 * its attachment. A tap sends a refresh notice. The base holder calls inflateContentView to find
 * the image view, then calls bindContentView for each message. The image loads at a fixed 240 dp
 * width, with a height scaled to keep the aspect ratio and capped at that width.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.WebMessageAttachment;

public class MsgViewHolderWeb extends MsgViewHolderBase {

    private MsgThumbImageView guideTaskImgIv;

    public MsgViewHolderWeb(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Scales the height to the fixed maximum width. With a 720 px maximum, a 480 by 240 image
     * gives 720 / 480 * 240 = 360. A 240 by 480 image gives 1440, which is capped to 720. If
     * either dimension is zero, the maximum width is returned, so the image is drawn square.
     */
    private int getImageMaxHeight(float imageWidth, float imageHeight) {
        float maxWidth = getImageMaxWidth();
        float width = imageWidth;
        float height = imageHeight;

        if (width == 0 || height == 0) {
            return (int) maxWidth;
        }

        int maxHeight = (int) (maxWidth / width * height);

        if (maxHeight > maxWidth) {
            maxHeight = (int) maxWidth;
        }

        return maxHeight;
    }

    private int getImageMaxWidth() {
        return ScreenUtil.dip2px(240);
    }

    @Override
    protected void bindContentView() {
        WebMessageAttachment attachment = (WebMessageAttachment) message.getAttachment();
        float baseHeight = attachment.getImageHeight();
        float baseWidth = attachment.getImageWidth();
        String urlImage = attachment.getUrlImage();
        /**
         * 展示图片
         */
        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = getImageMaxWidth();
        guideTaskImgIv.loadAsUrl(urlImage , getImageMaxWidth(), getImageMaxHeight( baseWidth, baseHeight), R.drawable.nim_img_load_erro, null);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_web;
    }

    @Override
    protected void inflateContentView() {
        guideTaskImgIv = (MsgThumbImageView) findViewById(R.id.msg_web_img_iv);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();

        // After the base click handling, posts the message and context with code 6 to the shared
        // ReFreshManage instance.
        RefreshModel model = new RefreshModel(message, context, 6, null, "");
        ReFreshManage.getReFreshManage().notifyDataSetChange(model);
    }
}
