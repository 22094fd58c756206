/*
 * Feeds handle drags into an NvsClipThumbnailHorizontalScrollView2. Every drag step and the final
 * release write the handle position to the scroll view's clipRange, into leftX or rightX depending
 * on the side. After that, its thumbnailScrollListener, when present, hears dragChanging or
 * thumbnailScroll(isLeft). The start and end spacer widths follow each handle's offset from its
 * bound.
 */
package com.ixveno.light.vlog.view.timeline;

import android.widget.RelativeLayout;

class ClipThumbnailDragListener2 implements ThumbnailFlexibleBaseView.DragListener{
    final NvsClipThumbnailHorizontalScrollView2 scrollView;

    ClipThumbnailDragListener2(NvsClipThumbnailHorizontalScrollView2 scrollView) {
        this.scrollView = scrollView;
    }

    public void dragChanging(boolean isLeft, int position) {

        if(isLeft) {
            this.scrollView.clipRange.setLeftX(position);

        }else{
            this.scrollView.clipRange.setRightX(position);
        }


        if (scrollView.thumbnailScrollListener != null) {
            scrollView.thumbnailScrollListener.dragChanging();
        }
    }
    public void dragCompleted(boolean isLeft, int position) {
        if(isLeft) {
            scrollView.clipRange.setLeftX(position);


        }else{
            scrollView.clipRange.setRightX(position);
        }

        if (scrollView.thumbnailScrollListener != null) {
            scrollView.thumbnailScrollListener.thumbnailScroll(isLeft);
        }
    }
    public void dragLeft(int px) {
        Math.floor((double) px / scrollView.pixelPerMicrosecond + 0.5);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.startSpacerView.getLayoutParams();
        // The left offset is zero or negative as the handle moves inward, so negating it gives the
        // spacer width; e.g. -40 gives 40 px.
        layoutParams.width = -px;
        scrollView.startSpacerView.setLayoutParams(layoutParams);
    }
    public void dragRight(int px) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.endSpacerView.getLayoutParams();
        // Adds the right handle's inward distance to centerX; e.g. centerX 300 and offset 25 give
        // a 325 px end spacer.
        layoutParams.width = scrollView.centerX +px;
        scrollView.endSpacerView.setLayoutParams(layoutParams);
    }
}
