/*
 * Shows a share card carrying a tree-hole number and a tip, and publishes a refresh event with
 * that number when tapped. The attachment is stored during bindContentView and read by
 * onItemClick, so a tap before binding does nothing.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.TreeHoleAttachment;

public class MsgViewHolderTreeHole extends MsgViewHolderBase {
    private TextView tvTreeHoleNumber;

    /**
     * Computed once at construction as the screen width minus 93dp, then applied to the container
     * in inflateContentView.
     */
    private int width = ScreenUtil.screenWidth - ScreenUtil.dip2px(93);
    private TextView tv_message_content;
    private TreeHoleAttachment attachment;

    public MsgViewHolderTreeHole(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_tree_hole;
    }

    @Override
    public void inflateContentView() {
        tvTreeHoleNumber = (TextView) findViewById(R.id.tv_tree_hole_number);
        contentContainer.getLayoutParams().width = width;
        tv_message_content = (TextView) findViewById(R.id.tv_message_content);
    }

    @Override
    public void bindContentView() {
        attachment = (TreeHoleAttachment) message.getAttachment();
        // With a null attachment the text views are left untouched, so a recycled view keeps the
        // previous message's text.
        if(attachment != null){
            tvTreeHoleNumber.setText(context.getString(R.string.tree_hole_number, attachment.getTreeHoleNo()));
            // The tip is shown after a fixed prefix word.
            tv_message_content.setText("分享" + attachment.getTip());
        }
    }

    @Override
    public void onItemClick() {
        super.onItemClick();
        if(attachment != null){
            // Event code 18 carries no message or context, only the tree-hole number converted to
            // a String.
            RefreshModel refreshModel = new RefreshModel(null,null, 18, null, attachment.getTreeHoleNo() + "");
            ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
        }
    }
}
