/*
 * Bottom sheet dialog base that, once started, makes the sheet container transparent, sets its
 * peek height to the screen height and removes the background dim. Content from either
 * setContentView overload goes through the View overload, which sizes a child with id ly_content
 * by orientation and lets taps on the rest of the root dismiss the dialog.
 */
package com.ixveno.light.studyroom.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class BaseBottomSheet extends BottomSheetDialog {

    Context context;
    private BottomSheetBehavior behavior;

    public BaseBottomSheet(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Runs from onStart, after super.onStart, so the design_bottom_sheet container exists by the
     * time it is looked up.
     */
    private void setupBottomSheet() {
        FrameLayout bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(ScreenUtils.getHeight(context));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0f;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setupBottomSheet();
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(context).inflate(layoutResId, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (view.findViewById(R.id.ly_content) != null) {
            // A tap that no child consumes reaches the root and dismisses the dialog.
            view.setOnClickListener(v -> dismiss());

            // The cast assumes ly_content sits directly in a CoordinatorLayout; any other parent's
            // layout params would throw ClassCastException.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.findViewById(R.id.ly_content).getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            // Landscape gives 25dp from the top and 445dp width with the height unchanged;
            // portrait gives 488dp height and the full screen width.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.topMargin = ScreenUtils.dip2px(context, 25);
                params.width = ScreenUtils.dip2px(context, 445);
            } else {
                params.height = ScreenUtils.dip2px(context, 488);
                params.width = ScreenUtils.getWidth(context);
            }

            view.findViewById(R.id.ly_content).setLayoutParams(params);
        }
    }
}
