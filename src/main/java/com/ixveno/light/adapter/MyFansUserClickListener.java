/*
 * Tap handler for a fan row that opens that user's home page through UserHomePageActivity.launch.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.bean.MyFansBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

final class MyFansUserClickListener extends DebouncedClickListener {
    final MyFansAdapter adapter;
    final MyFansBean.MyFansBO fan;

    MyFansUserClickListener(MyFansAdapter adapter, MyFansBean.MyFansBO fan) {
        this.adapter = adapter;
        this.fan = fan;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null fan sends user id 0 instead of failing, and the third argument is always false on
        // this path.
        UserHomePageActivity.launch(adapter.getContext(), fan != null ? fan.getUser_id() : 0, false);
    }
}
