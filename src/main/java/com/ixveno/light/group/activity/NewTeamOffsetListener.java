/*
 * Adjusts the new team screen as the app bar scrolls, comparing the absolute offset against 50,
 * 100 and 44 dp converted to pixels. While the room list is visible, it hides the sticky view past
 * 50 and the text message layout past 100, and below 100 it may reshow the text layout for a
 * YunXinTeamMessageFragment on the first page. When the room list is not visible, the text layout
 * is always hidden.
 */
package com.ixveno.light.group.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.ixveno.light.msg.fragment.YunXinTeamMessageFragment;
import com.ixveno.lightlibrary.util.SystemUtils;

class NewTeamOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final NewTeamActivity activity;
    final LinearLayout stickyView;

    NewTeamOffsetListener(NewTeamActivity activity, LinearLayout stickyView) {
        this.activity = activity;
        this.stickyView = stickyView;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.e("看看offset", verticalOffset + "");
        if (activity.roomListView.getVisibility() == View.VISIBLE) {
            if (Math.abs(verticalOffset) > SystemUtils.dip2px(50f)) {
                // INVISIBLE keeps the view's space, so content below does not jump.
                stickyView.setVisibility(View.INVISIBLE);
            } else {
                stickyView.setVisibility(View.VISIBLE);
            }
            if (Math.abs(verticalOffset) > SystemUtils.dip2px(100f)) {
                activity.textMessageLayout.setVisibility(View.GONE);
            } else {
                Fragment messagefragment =  activity.getMessagefragment();
                if (messagefragment != null && messagefragment instanceof YunXinTeamMessageFragment) {
                    // Example: at an offset of 30dp on page 0, the action and input panel is
                    // collapsed and the text layout shown. At 70dp this step is skipped, and only
                    // the next check can show it.
                    if (Math.abs(verticalOffset) <= SystemUtils.dip2px(44f) && activity.viewPager.getCurrentItem() == 0) {
                        ((YunXinTeamMessageFragment) messagefragment).collopaseActionAndInputPanel();
                        activity.textMessageLayout.setVisibility(View.VISIBLE);
                    }
                    if (!((YunXinTeamMessageFragment) messagefragment).isActionLayoutShowing() && !((YunXinTeamMessageFragment) messagefragment).isEmojiLayoutShowing() && activity.viewPager.getCurrentItem() == 0) {
                        activity.textMessageLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        else {
            activity.textMessageLayout.setVisibility(View.GONE);
        }
    }
}
