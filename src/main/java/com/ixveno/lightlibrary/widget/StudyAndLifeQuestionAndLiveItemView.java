package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixveno.lightlibrary.R;

/**
 * Label on a sticker card: type 0 (also where no type is set, as on a live's share card) is a
 * Live, type 1 a live answer session. The chat card gives 0 for a live, whose answer type is 1.
 */
public class StudyAndLifeQuestionAndLiveItemView extends AppCompatTextView {
    public StudyAndLifeQuestionAndLiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setBackgroundResource(R.drawable.lib_bg_blue_r14);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setType(0);
    }

    public void setType(int type) {
        setText(type == 1 ? R.string.lib_sticker_live : R.string.lib_sticker_free_live);
    }
}
