/*
 * Applies drags from a resizable handle strip to an NvsClipThumbnailHorizontalScrollView. On each
 * step and on release the handle position goes into the scroll view's clipRange, as leftX for the
 * left handle and rightX for the right one. Then the scroll view's thumbnailScrollListener, if
 * set, gets dragChanging or thumbnailScroll with the side. dragLeft and dragRight resize the start
 * and end spacers.
 */
package com.ixveno.light.vlog.view.timeline;

import android.widget.RelativeLayout;

class ClipThumbnailDragListener implements ThumbnailFlexibleBaseView.DragListener{
    final NvsClipThumbnailHorizontalScrollView scrollView;

    ClipThumbnailDragListener(NvsClipThumbnailHorizontalScrollView scrollView) {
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
        // px is the bound minus the edge, so -px is how far the left handle moved in; e.g. -30
        // gives a 30 px spacer.
        layoutParams.width = -px;
        scrollView.startSpacerView.setLayoutParams(layoutParams);
    }
    public void dragRight(int px) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.endSpacerView.getLayoutParams();
        // The right offset is the bound minus the edge, so the end spacer is centerX plus the
        // distance the right handle moved in.
        layoutParams.width = scrollView.centerX +px;
        scrollView.endSpacerView.setLayoutParams(layoutParams);
    }
}
