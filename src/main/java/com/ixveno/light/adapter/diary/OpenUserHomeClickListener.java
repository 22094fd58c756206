/*
 * In the reply list, opens the reply author's home page with the author's id in the USER_ID extra.
 * The page is started from the adapter's context.
 */
package com.ixveno.light.adapter.diary;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;

/**
 * description: 回复列表 点击作者进入用户主页
 *
 */
class OpenUserHomeClickListener implements View.OnClickListener {

    final ReplyBO reply;
    final ReplyListAdapter adapter;

    OpenUserHomeClickListener(ReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), UserHomePageActivity.class);
        // reply.author must be set by the time the click arrives.
        intent.putExtra("USER_ID", reply.author.getId());
        adapter.getContext().startActivity(intent);
    }
}
