/*
 * Renders a shared study room card showing the creator's avatar and name, a cover, the room name,
 * its opening time, and a tip line. inflateContentView looks up the views and styles the go button
 * once. bindContentView sizes the container, fills the views from the attachment, and keeps it in
 * a field. onItemClick reads that field and posts a RefreshModel with type 17 and the room id to
 * the shared ReFreshManage.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.SpResourcesStudyRoomMessageAttachment;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.ShapeBackground;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public class MsgViewHolderSpResourcesStudyRoom extends MsgViewHolderBase {
    private TextView tvSpName;
    private TextView tvRoomName;
    private TextView tvTip;
    private TextView tvResTime;
    private TextView tvGo;
    private ImageView ivAvater;
    private ImageView ivResCover;
    private SpResourcesStudyRoomMessageAttachment spResourcesStudyRoomMessageAttachment;

    public MsgViewHolderSpResourcesStudyRoom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_sp_resources_study_room;
    }

    @Override
    public void inflateContentView() {
        ivResCover = (ImageView) findViewById(R.id.iv_res_cover);
        ivAvater = (ImageView) findViewById(R.id.iv_avater);
        tvSpName = (TextView) findViewById(R.id.tv_sp_name);
        tvRoomName = (TextView) findViewById(R.id.tv_res_room_name);
        tvResTime = (TextView) findViewById(R.id.tv_res_time);
        tvGo = (TextView) findViewById(R.id.tv_go);
        tvTip = (TextView) findViewById(R.id.tv_resources_type);
        // Same outlined style as the live-album card's go button: transparent fill, 12dp corners,
        // 1dp stroke. It is applied once at inflation.
        new ShapeBackground.Builder().setBackgroundColor(0)
                .setCornerRadius(ScreenUtils.dp2px(12))
                .setStrokeColor(context.getResources().getColor(R.color.color_5094F3))
                .setStrokeWidth(ScreenUtils.dp2px(1)).build().setBackground(tvGo);
    }

    @Override
    public void bindContentView() {
        ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        // Uses the same 97dp screen margin as the other share cards so bubble widths stay
        // consistent.
        layoutParams.width = ScreenUtil.screenWidth - ScreenUtil.dip2px(97);
        contentContainer.setLayoutParams(layoutParams);//注意：这个控件包括装载消息内容的容器都需要根据数据重新设置大小

        spResourcesStudyRoomMessageAttachment = (SpResourcesStudyRoomMessageAttachment) message.getAttachment();
        // Avatar and cover are loaded separately through the image helper, each into its own view.
        ImageLoadUtils.loadImageView(context, spResourcesStudyRoomMessageAttachment.getCreatorAvater(), ivAvater);
        tvSpName.setText(spResourcesStudyRoomMessageAttachment.getCreatorName());
        ImageLoadUtils.loadImageView(context, spResourcesStudyRoomMessageAttachment.getCover(), ivResCover);
        // The room name goes through replace2Blank before display.
        tvRoomName.setText(StringUtils.replace2Blank(spResourcesStudyRoomMessageAttachment.getRoomName()));
        // Prefixes the time description with "开放时间:" ("opening time:").
        tvResTime.setText("开放时间:" + spResourcesStudyRoomMessageAttachment.getTimeDesc());
        tvTip.setText(spResourcesStudyRoomMessageAttachment.getTip());
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        // The attachment stays null until the first bind, so an earlier click does only what super
        // does.
        if (spResourcesStudyRoomMessageAttachment != null) {
            // The room id is turned into a string by concatenation, because the model takes its id
            // as text.
            RefreshModel model = new RefreshModel(null, null, 17, null, spResourcesStudyRoomMessageAttachment.getRoomId() + "");
            ReFreshManage.getReFreshManage().notifyDataSetChange(model);
        }
    }

}
