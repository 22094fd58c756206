package com.ixveno.light.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixveno.light.R;

/**
 * The search bar at the top of the main page. It only shows the hint or recommended keyword
 * (tv_search); a tap opens the search screen.
 */
public class MainPageSearchingView extends FrameLayout {

    public MainPageSearchingView(Context context) {
        this(context, null);
    }

    public MainPageSearchingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_main_page_searching, this);
    }
}
