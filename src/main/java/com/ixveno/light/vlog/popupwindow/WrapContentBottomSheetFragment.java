/*
 * Bottom sheet dialog fragment that, when it starts, sets the sheet's peek height to the full
 * screen height so the sheet opens fully shown. After its view is created, a tap on the root view
 * dismisses the dialog. The fl_content child is pinned to the top, as wide as the screen, with a
 * height that wraps its content.
 */
package com.ixveno.light.vlog.popupwindow;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class WrapContentBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // 展开高度设为屏幕高度
        FrameLayout bottomSheetLayout = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        // The lookup can return null, and then the peek height keeps its default.
        if (bottomSheetLayout != null)
            BottomSheetBehavior.from(bottomSheetLayout).setPeekHeight(ScreenUtils.getHeight(getContext()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(v -> dismiss()); // 点击空白处dialog消失
        // fl_content must sit directly in a CoordinatorLayout, or this cast throws; a layout
        // without it fails with a NullPointerException.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) view.findViewById(R.id.fl_content).getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The height follows the content, so the sheet is never taller than what it shows.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ScreenUtils.getWidth(getContext());
        // The params are set back so the view lays out again with the new size.
        view.findViewById(R.id.fl_content).setLayoutParams(layoutParams);
    }


}
