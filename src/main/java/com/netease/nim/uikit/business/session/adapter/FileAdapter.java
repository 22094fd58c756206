/*
 * Binds each file entry of a diary attachment to a list row. Each row gets the background color
 * given at construction, the file name and a 32dp icon loaded from the entry's share icon URL,
 * with a default drawable as the placeholder. The divider line is shown under every row except the
 * last one.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.message.attachment.DiaryFileAttachment;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<DiaryFileAttachment.InnerFile, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    /**
     * Background color applied to every row; it is fixed for the adapter's lifetime.
     */
    private int color;

    public FileAdapter(RecyclerView recyclerView, List<DiaryFileAttachment.InnerFile> data, int color) {
        super(recyclerView, R.layout.adapter_file_item, data);
        this.color = color;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DiaryFileAttachment.InnerFile item, final int position, boolean isChecked) {
        final MsgThumbImageView fileIconIv = helper.getView(R.id.file_icon_iv);
        TextView fileNameTv = helper.getView(R.id.file_name_tv);
        View bottomLineV = helper.getView(R.id.bottom_line_v);
        View bgV = helper.getView(R.id.bg_v);
        bgV.setBackgroundColor(color);
        String fileName = item.getFileName();
        String shareIcon = item.getShareIcon();

        // A null or empty file name shows as blank text.
        fileNameTv.setText(TextUtils.isEmpty(fileName) ? "" : fileName);
        fileIconIv.loadAsUrl(shareIcon, ScreenUtil.dip2px(32), ScreenUtil.dip2px(32), R.drawable.file_default, null);
        // Hides the divider only on the final row. For example, with 3 files, position 2 satisfies
        // 2 >= 3 - 1, so its divider is gone while rows 0 and 1 keep theirs.
        if (position >= getData().size() - 1) {
            bottomLineV.setVisibility(View.GONE);
        } else {
            bottomLineV.setVisibility(View.VISIBLE);
        }
    }
}
