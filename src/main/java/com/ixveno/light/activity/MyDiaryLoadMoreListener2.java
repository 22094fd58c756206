package com.ixveno.light.activity;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

final class MyDiaryLoadMoreListener2 implements OnLoadMoreListener {
    final MyDiaryAndVlogActivity activity;

    MyDiaryLoadMoreListener2(MyDiaryAndVlogActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        this.activity.requestVlogData();
    }
}
