/*
 * Adapter for help notices. A date header is shown only above the first notice of each calendar
 * day. Each notice is laid out as plain text, or, when it carries ext data, as text plus a web
 * group and an icon image.
 */
package com.ixveno.light.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.bean.notice.HelpNoticeBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public final class HelpNoticeAdapter extends BaseAdapter<HelpNoticeBO, BaseViewHolder> {

    public HelpNoticeAdapter() {
        super(R.layout.item_help_notice, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpNoticeBO item) {
        if (item == null) {
            return;
        }
        if (isShowDate(item)) {
            // setGone(false) shows the date view, and the same chained call then fills in its
            // text.
            helper.setGone(R.id.tv_time, false).setText(R.id.tv_time, DateTimeUtils.DATE_FORMAT_YMD.format(item.getDate() * 1000));
        } else {
            helper.setGone(R.id.tv_time, true);
        }
        // Without ext, the web group is hidden and the content gets 10dp padding on every side.
        // With ext, the vertical padding drops to 7dp and the ext image loads into iv_icon.
        if (item.getExt() == null) {
            helper.setGone(R.id.group_web, true);
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setPadding((int) (DensityUtils.dp2px(10)), (int) (DensityUtils.dp2px(10)), (int) (DensityUtils.dp2px(10)), (int) (DensityUtils.dp2px(10)));
                tvContent.setText(item.getContent());
            }
        } else {
            helper.setGone(R.id.group_web, false);
            TextView tvContent = (TextView) helper.getView(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setPadding((int) (DensityUtils.dp2px(10)), (int) (DensityUtils.dp2px(7)), (int) (DensityUtils.dp2px(10)), (int) (DensityUtils.dp2px(7)));
                tvContent.setText(item.getContent());
            }
            ImageLoadUtils.loadImageView(getContext(), item.getExt().getImage(), (ImageView) helper.getView(R.id.iv_icon));
        }
    }

    private boolean isShowDate(HelpNoticeBO item) {
        // Compares against the previous list entry. Because indexOf returns the first equal item,
        // duplicates resolve to the earliest match. The first item, or an item not in the list
        // (indexOf -1, giving -2), always shows the date.
        int toPosition = getData().indexOf(item) - 1;
        if (toPosition < 0) {
            return true;
        }
        // dates are in seconds, as in convert
        String bDate = DateTimeUtils.DATE_FORMAT_YMD.format(getData().get(toPosition).getDate() * 1000L);
        String cDate = DateTimeUtils.DATE_FORMAT_YMD.format(item.getDate() * 1000L);
        // Example: notices at 09:00 and 18:00 on the same day format to equal strings, so the
        // second one hides its date.
        return !bDate.equals(cDate);
    }
}
