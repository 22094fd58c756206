/*
 * Renders a chat message carrying an answer to a shared resource: a blurred cover, a tips line,
 * and a sticker card whose layout depends on the attachment's answer type. bindContentView sizes
 * the container, fills the views, and keeps the attachment for onItemClick. A click maps the
 * answer type to a refresh type and posts a RefreshModel, carrying the resource id and the author
 * id, to the shared ReFreshManage.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.SpResourcesAnswerMessageAttachment;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.StudyAndLifeQuestionAndLiveItemView;
import com.ixveno.lightlibrary.widget.StudyAndLifeQuestionAndLiveStickerView;

public class MsgViewHolderSpResourcesAnswer extends MsgViewHolderBase {
    private TextView tvMessageContent;
    private RoundedImageView ivResCover;
    private StudyAndLifeQuestionAndLiveStickerView sticker;
    private StudyAndLifeQuestionAndLiveItemView llSticker;
    private SpResourcesAnswerMessageAttachment spResourcesAnswerMessageAttachment;

    public MsgViewHolderSpResourcesAnswer(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sp_resources_answer;
    }

    @Override
    public void inflateContentView() {
        tvMessageContent = (TextView) findViewById(R.id.tv_message_content);
        ivResCover = (RoundedImageView) findViewById(R.id.iv_res_cover);
        sticker = (StudyAndLifeQuestionAndLiveStickerView) findViewById(R.id.sticker);
        llSticker = (StudyAndLifeQuestionAndLiveItemView) findViewById(R.id.ll_sticker);
    }

    @Override
    public void bindContentView() {
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        // The bubble is 172dp narrower than the screen, which is narrower than the 97dp margin the
        // other holders use.
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(172);
        contentContainer.setLayoutParams(layoutParams);//注意：这个控件包括装载消息内容的容器都需要根据数据重新设置大小

        spResourcesAnswerMessageAttachment = (SpResourcesAnswerMessageAttachment) message.getAttachment();
        // Loads a blurred variant of the cover, built by passing the URL and the parameters 10 and
        // 10 to the image helper, rather than the raw image.
        ImageLoadUtils.loadImageView(context, OssImageUtils.getBlurImage(spResourcesAnswerMessageAttachment.getImageUrl(), 10, 10), ivResCover);
        tvMessageContent.setText(spResourcesAnswerMessageAttachment.getTips());

        // Flips the answer type for the item view: answer type 0 sets type 1, and any other value
        // sets type 0.
        llSticker.setType(spResourcesAnswerMessageAttachment.getAnswerType() == 0 ? 1 : 0);
        // Answer type 0 uses the overload that takes a start and end time, the image, and both
        // auth-info values. Any other type uses the overload keyed by the answer sticker id with
        // one auth-info value. Both are sized 196×134dp.
        if (spResourcesAnswerMessageAttachment.getAnswerType() == 0) {
            sticker.setCardType((int) ScreenUtils.dp2px(196), (int) ScreenUtils.dp2px(134), spResourcesAnswerMessageAttachment.getStartTime(), spResourcesAnswerMessageAttachment.getEndTime(), spResourcesAnswerMessageAttachment.getResourcesTitle()
                    , spResourcesAnswerMessageAttachment.getImageUrl(), spResourcesAnswerMessageAttachment.getSpAuthInfo(), spResourcesAnswerMessageAttachment.getSpAuthInfo2());
        } else {
            sticker.setCardType(spResourcesAnswerMessageAttachment.getAnswerStickerId(), (int) ScreenUtils.dp2px(196), (int) ScreenUtils.dp2px(134),
                    spResourcesAnswerMessageAttachment.getResourcesTitle(), spResourcesAnswerMessageAttachment.getSpAuthInfo());
        }

    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if (spResourcesAnswerMessageAttachment != null) {
            // Answer type 0 maps to refresh type 16 and answer type 1 to 11. Any other value
            // leaves type at 0, so no event is posted.
            int type = 0;
            if (spResourcesAnswerMessageAttachment.getAnswerType() == 0) {
                type = 16;
            } else if (spResourcesAnswerMessageAttachment.getAnswerType() == 1) {
                type = 11;
            }
            if (type > 0) {
                // The resource id becomes a string by concatenation. The author id is set on the
                // model before notifying, so listeners receive both.
                RefreshModel model = new RefreshModel(null, null, type, null, spResourcesAnswerMessageAttachment.getResourcesId() + "");
                model.setAuthorTId(spResourcesAnswerMessageAttachment.getAuthorTId());
                ReFreshManage.getReFreshManage().notifyDataSetChange(model);
            }
        }
    }
}
