/*
 * Connects drag gestures on the image grid to its adapter: a drag start records the start position
 * and bounces the dragged tile, any move cancels that bounce, and a drag end rebuilds the
 * displayed photo list from the reordered data.
 */
package com.ixveno.light.post.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * 描述  拖拽时的监听
 */
class PostDynamicsDragListener implements OnItemDragListener {

    final PostDynamicsImageRvAdapter adapter;

    PostDynamicsDragListener(PostDynamicsImageRvAdapter postDynamicsImageRvAdapter) {
        adapter = postDynamicsImageRvAdapter;

    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        adapter.dragPosition=pos;
        adapter.playBounceAnimation(viewHolder.itemView);
    }



    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        adapter.cancelAnimation();
    }


    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        //拖拽结束，更新已经显示图片集合
        adapter.updatePhotoImageList(adapter.getData());
    }
}
