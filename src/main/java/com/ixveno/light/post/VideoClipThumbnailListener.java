/*
 * Reacts to the clip thumbnail strip. A scroll seeks to the clip edge, then playback restarts 100
 * ms later through ThumbnailScrollRunnable; dragging refreshes the selected duration.
 */
package com.ixveno.light.post;

import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView2;

class VideoClipThumbnailListener implements NvsClipThumbnailHorizontalScrollView2.ThumbnailScrollListener {
   final VideoClipActivity videoClipActivity;

   VideoClipThumbnailListener(VideoClipActivity activity) {
      this.videoClipActivity = activity;
   }

   @Override
   public void thumbnailScroll(boolean fromStart) {
      this.videoClipActivity.seekToClipEdge(fromStart);
      // Posted on the thumbnail view, so playVideo runs on the UI thread only after seekToClipEdge
      // has returned.
      this.videoClipActivity.thumbnailView.postDelayed(new ThumbnailScrollRunnable(this), 100L);
   }

   @Override
   public void dragChanging() {
      this.videoClipActivity.updateSelectedDuration();
   }
}
