package com.ixveno.lightlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixveno.lightlibrary.R;

/**
 * Card for a shared tree-hole channel; setData shows the channel number.
 */
public class TreeHoleView extends AppCompatTextView {
    public TreeHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String channelNo) {
        setText(getContext().getString(R.string.lib_tree_hole_channel, channelNo));
    }
}
