/*
 * A BottomSheetDialog base that, on each start, makes the sheet container transparent, sets its
 * peek height to the screen height and turns off window dimming. Both setContentView overloads end
 * in the View version, which, when the layout has an ly_content view, pins it top-centre, sizes it
 * by orientation and lets a tap on the root dismiss the dialog.
 */
package com.ixveno.light.live.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class BaseBottomSheet extends BottomSheetDialog {

    private BottomSheetBehavior behavior;
    private Context context;

    public BaseBottomSheet(Context context) {
        super(context);
        this.context = context;
    }

    private void initBehavior() {
        getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        behavior = BottomSheetBehavior.from(getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setPeekHeight(ScreenUtils.getHeight(context));
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.dimAmount = 0.0f;
        getWindow().setAttributes(windowParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBehavior();
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML; the view
        // is then routed through the overload below.
        View view = LayoutInflater.from(context).inflate(layoutResId,null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if(view.findViewById(R.id.ly_content) != null){
            // Taps on the root that no child consumes reach this listener and close the dialog.
            view.setOnClickListener(view1 -> dismiss());
            // The cast needs ly_content's parent to be a CoordinatorLayout; any other parent type
            // throws ClassCastException here.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.findViewById(R.id.ly_content).getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // Landscape gets a 25 dip top margin and a 445 dip width; portrait gets a 488 dip
            // height and the full screen width, each passed through ScreenUtils.
            if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                layoutParams.topMargin = ScreenUtils.dip2px(context,25);
                layoutParams.width = ScreenUtils.dip2px(context,445);
            }else{
                layoutParams.height = ScreenUtils.dip2px(context,488);
                layoutParams.width = ScreenUtils.getWidth(context);
            }
            view.findViewById(R.id.ly_content).setLayoutParams(layoutParams);
        }
    }
}
