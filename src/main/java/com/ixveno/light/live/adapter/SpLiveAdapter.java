package com.ixveno.light.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.adapter.AlbumHeadAdapter;
import com.ixveno.light.album.bean.SpLiveCourseBO;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.span.RoundBackgroundSpan;

import java.util.List;

/**
 * Binds SpLiveCourseBO rows of item_sp_live: a numbered prefix, a bold title followed by a rounded
 * label for the live state, and the duration text. setData replaces the whole list through
 * setNewData.
 */
public class SpLiveAdapter extends AlbumHeadAdapter<SpLiveCourseBO, BaseViewHolder> {

    public SpLiveAdapter(Context context) {
        super(context, R.layout.item_sp_live, null);
    }

    public void setData(List<SpLiveCourseBO> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpLiveCourseBO item) {
        // A course number of 3 shows as "3.".
        helper.setText(R.id.tv_num, item.getCourseNumber() + ".");
        styleTitle((TextView) helper.getView(R.id.tv_live_title), item.getTitle(), item.getState());
        helper.setText(R.id.tv_live_time, item.getDurationTime());
    }

    // Bold title followed by a rounded state label
    private void styleTitle(TextView tvTitle, String title, int state) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // StyleSpan(1) is Typeface.BOLD over the title only. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE,
        // so the label appended next does not become bold.
        builder.setSpan(new StyleSpan(1), 0, title.length(), 17);
        int color = Color.parseColor("#B2B2B2");
        // States 0, 1 and 2 each append a label, and only state 1 switches to the red tone. Any
        // other state appends nothing, so the label span covers an empty range.
        if (state == 2) {
            builder.append("\u5df2\u7ed3\u675f");
            color = Color.parseColor("#B2B2B2");
        } else if (state == 0) {
            builder.append("\u672a\u5f00\u59cb");
            color = Color.parseColor("#B2B2B2");
        } else if (state == 1) {
            builder.append("\u8fdb\u884c\u4e2d");
            color = Color.parseColor("#CE3D3A");
        }
        // The range runs from the old end of the title to the new end of the builder, which is
        // exactly the appended label. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE, and the sizes are
        // converted from dp to pixels.
        builder.setSpan(new RoundBackgroundSpan(color, -1, ScreenUtils.dp2px(10.0F), ScreenUtils.dp2px(2.0F),
                ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(8.0F), 0.0F, ScreenUtils.dp2px(14.0F), false),
                title.length(), builder.length(), 18);
        tvTitle.setText(builder);
    }
}
