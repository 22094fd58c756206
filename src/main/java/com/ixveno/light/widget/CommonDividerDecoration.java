/*
 * Decoration for a vertical list that reserves a thin gap above every item, adds side margins, and
 * paints a line into that gap above each attached child except the first.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class CommonDividerDecoration  extends RecyclerView.ItemDecoration{

    Context context;

    int marginDp = 12;

    float dividerHeightDp = .5f;

    Paint paint;

    public CommonDividerDecoration(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.c_ebebeb2));

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets 12dp on the left and right and 0.5dp on top; the int casts truncate, so
        // a pixel value below 1 becomes 0 and leaves no gap.
        outRect.set((int)ScreenUtils.dp2px(marginDp),(int)ScreenUtils.dp2px(dividerHeightDp),(int)ScreenUtils.dp2px(marginDp),0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childNum = parent.getChildCount();
        for (int i = 0; i < childNum; i++) {
            // Index 0 is the first attached child, not adapter position 0, so after scrolling the
            // topmost visible item draws no line either.
            if(i!=0){
                View childAt = parent.getChildAt(i);
                // The rect runs from the child's own left to its right, inside the side margins,
                // and fills the top gap reserved by getItemOffsets.
                c.drawRect(childAt.getLeft(),childAt.getTop()-(int)ScreenUtils.dp2px(dividerHeightDp),childAt.getRight(),childAt.getTop(),paint);
            }
        }


    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }
}
