/*
 * Handles clicks on the content child of a DiaryActionView reply item, reading that view's reply
 * adapter, diary, handlers and page source. When the reply is missing or no diaryClickHandler is
 * set, it opens the entry's detail screen; otherwise it calls replyListener.onReply if one is set.
 */
package com.ixveno.light.widget.diary;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

// 子item点击事件处理
class ItemChildClickHandler implements OnItemChildClickListener {
    final DiaryActionView actionView;

    ItemChildClickHandler(DiaryActionView actionView) {
        this.actionView = actionView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.content) {
            // Ignores positions past the end of the adapter's data.
            if (position >= actionView.replyAdapter.getData().size()) {
                return;
            }
            final ReplyBO replyBO = actionView.replyAdapter.getData().get(position);
            if (replyBO == null || actionView.diaryClickHandler == null) {
                // A type-12 entry opens nothing while the intercom is floating.
                if (actionView.diary.getType() == 12 && BaseApplication.isIntercomFloating()) {
                    return;
                }
                Intent intent = new Intent();
                // Type 12 opens VlogListActivity with comments shown; any other type opens
                // DiaryDetailsActivity, and both get the diary, the position and the page source.
                if (actionView.diary.getType() == 12) {
                    intent.setClass(actionView.getContext(), VlogListActivity.class);
                    intent.putExtra("isShowComment", true);
                } else {
                    intent.setClass(actionView.getContext(), DiaryDetailsActivity.class);
                }
                intent.putExtra("STUDY_DIARY_BO", actionView.diary);
                intent.putExtra("position", position);
                intent.putExtra("pageSource", actionView.pageSource);
                actionView.getContext().startActivity(intent);
            } else if (actionView.replyListener != null) {
                actionView.replyListener.onReply();
            }
        }
    }
}
