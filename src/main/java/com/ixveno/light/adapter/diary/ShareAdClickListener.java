/*
 * Handles a tap on a shared post. An ad post that carries web data opens its link in the in-app
 * web view. Any other post opens the given user's home page.
 */
package com.ixveno.light.adapter.diary;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.CommonWebViewActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * description: Share 广告打开网页，否则进入用户主页
 *
 */
class ShareAdClickListener extends NoDoubleClickListener{

    final StudyDiaryBO diary;
    final ShareAdapter adapter;
    final StudyDiaryUserBO user;

    ShareAdClickListener(ShareAdapter adapter, StudyDiaryBO diary, StudyDiaryUserBO user){
        this.adapter = adapter;
        this.diary = diary;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Both checks are needed, because an ad with no web data falls through to the user page
        // instead of reading a null link.
        if(diary.isAd() && diary.getWeb() != null){
            Intent intent = new Intent();
            intent.setClass(adapter.getContext(), CommonWebViewActivity.class);
            intent.putExtra("ACTIVITY_URL", diary.getWeb().getUrl());
            adapter.getContext().startActivity(intent);
        }else{
            Intent mIntent = new Intent(adapter.getContext(), UserHomePageActivity.class);
            // user must be non-null whenever this branch runs.
            mIntent.putExtra("USER_ID", user.getId());
            adapter.getContext().startActivity(mIntent);
        }
    }
}
