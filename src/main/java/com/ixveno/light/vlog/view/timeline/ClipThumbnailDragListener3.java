/*
 * Applies handle drags to an NvsClipThumbnailHorizontalScrollView3. During and at the end of a
 * drag, the handle position is stored in its clipRange as leftX or rightX depending on the side.
 * dragChanging or thumbnailScroll(isLeft) then goes to its thumbnailListener when one is set.
 * Instead of spacers, leftShade and rightShade are sized to the distance each handle has moved
 * from its bound.
 */
package com.ixveno.light.vlog.view.timeline;

import android.widget.RelativeLayout;

class ClipThumbnailDragListener3 implements ThumbnailFlexibleBaseView.DragListener{
    final NvsClipThumbnailHorizontalScrollView3 scrollView;

    ClipThumbnailDragListener3(NvsClipThumbnailHorizontalScrollView3 scrollView) {
        this.scrollView = scrollView;
    }

    public void dragChanging(boolean isLeft, int position) {

        if(isLeft) {
            this.scrollView.clipRange.setLeftX(position);

        }else{
            this.scrollView.clipRange.setRightX(position);
        }


        if (scrollView.thumbnailListener != null) {
            scrollView.thumbnailListener.dragChanging();
        }
    }
    public void dragCompleted(boolean isLeft, int position) {
        if(isLeft) {
            scrollView.clipRange.setLeftX(position);


        }else{
            scrollView.clipRange.setRightX(position);
        }

        if (scrollView.thumbnailListener != null) {
            scrollView.thumbnailListener.thumbnailScroll(isLeft);
        }
    }
    public void dragLeft(int px) {
        Math.floor((double) px / scrollView.pixelPerMicrosecond + 0.5);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.leftShade.getLayoutParams();
        // Negating the left offset turns it into a width; e.g. -25 gives a 25 px left shade.
        layoutParams.width = -px;
        scrollView.leftShade.setLayoutParams(layoutParams);
    }
    public void dragRight(int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.rightShade.getLayoutParams();
        // The right offset is used as the width directly, with no centerX added as in the
        // spacer-based listeners.
        layoutParams.width = width;
        scrollView.rightShade.setLayoutParams(layoutParams);
    }
}
