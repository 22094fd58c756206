/*
 * Backs the horizontal row of action labels in a long-press message popup. Each label becomes a
 * text cell whose right divider is hidden on the last cell. A click turns one of nine known labels
 * into an action code from 1 to 9 for the listener. getTotalWidth estimates the row's pixel width
 * so the popup can center itself over its anchor.
 */
package com.netease.nim.uikit.common.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.dialog.CustomPoupupWindow;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

public class CopyItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private CustomPoupupWindow.OnCopyItemClickListener onClickListener;
    /**
     * Used only to measure label text, at a 16dp text size converted to pixels.
     */
    private final Paint paint;
    /**
     * Lower and upper bounds, in pixels, applied to each measured label width.
     */
    private final int width60;
    private final int width110;

    public CopyItemAdapter(RecyclerView recyclerView, List<String> stringList, CustomPoupupWindow.OnCopyItemClickListener onClickListener) {
        super(recyclerView, R.layout.nim_copy_item, stringList);
        this.onClickListener = onClickListener;
        paint = new Paint();
        paint.setTextSize(ScreenUtil.dip2px(16f));
        width60 = ScreenUtil.dip2px(60f);
        width110 = ScreenUtil.dip2px(110f);
    }

    /**
     * Sums each label's measured width clamped to 60–110dp, so an empty or null list gives 0. For
     * example, at density 2 a label measuring 40px counts as 120px and one measuring 300px counts
     * as 220px. Because `+=` on an int truncates, each float width loses its fraction as it is
     * added.
     */
    public int getTotalWidth() {
        int totalWidth = 0;
        List<String> data = getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String s = data.get(i);
                float measureTextWidth = paint.measureText(s);//测量文字宽度
                if (measureTextWidth <= width60) {
                    measureTextWidth = width60;
                } else if (measureTextWidth >= width110) {
                    measureTextWidth = width110;
                }
                totalWidth += measureTextWidth;
            }
        }
        return totalWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item, int position, boolean isScrolling) {
        TextView title_tv = helper.getView(R.id.item_title_tv);
        View view = helper.getView(R.id.right_divider_v);
        title_tv.setText("" + item);
        // Only the last cell hides its divider, so no separator trails the row.
        if (position == (getData().size() - 1)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Without a listener, cells get no click handler at all.
        if (onClickListener != null) {
            title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text itself selects the code. A label matching none of these
                    // branches does nothing when clicked.
                    if (item.equals("复制")) {
                        onClickListener.onCopyItemCLick(1);
                    } else if ("删除".equals(item)) {
                        onClickListener.onCopyItemCLick(2);
                    } else if ("转发".equals(item)) {
                        onClickListener.onCopyItemCLick(3);
                    } else if ("语音转文字".equals(item)) {
                        onClickListener.onCopyItemCLick(4);
                    } else if ("撤回".equals(item)) {
                        onClickListener.onCopyItemCLick(5);
                    } else if ("重发".equals(item)) {
                        onClickListener.onCopyItemCLick(6);
                    } else if ("禁言".equals(item)) {
                        onClickListener.onCopyItemCLick(7);
                    } else if ("解除禁言".equals(item)) {
                        onClickListener.onCopyItemCLick(8);
                    } else if ("举报".equals(item)) {
                        onClickListener.onCopyItemCLick(9);
                    }
                }
            });
        }
    }
}
