/*
 * Opens the replies to one diary reply when its row is tapped. After a login gate it takes one of
 * two paths. When the adapter is fromSvlog, it shows a ReplyCommentSvlogDialogFragment sized to
 * the space below a 16:9 area. Otherwise it starts ReplyReplyListActivity, with the diary, the
 * reply and display flags as intent extras.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.widget.reply.ReplyCommentSvlogDialogFragment;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.ScreenUtils;

class DiaryDetailReplyOpenListener extends NoDoubleClickListener {

    final DiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    DiaryDetailReplyOpenListener(DiaryDetailReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onNoDoubleClick(View view) {

        // A true result from LoginUtils2.login ends the tap here, before any dialog or screen
        // opens.
        if (LoginUtils2.login(adapter.activity))
            return;

        //打开回复弹窗
        if (adapter.fromSvlog) {
            // A non-zero adapter.height wins. On API 23 and up the height is screen height minus
            // status bar minus width×9/16, for example 1920 − 72 − 607 (1080×9/16 after integer
            // division) = 1241 px. Below API 23 it is the recycler view's height plus 49 dp
            // converted to pixels.
            int height = adapter.height != 0?adapter.height:(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? ScreenUtils.getHeight(adapter.activity) - ScreenUtils.getStatusBarHeight(adapter.activity) - ScreenUtils.getWidth(adapter.activity) * 9 / 16 : adapter.getWeakRecyclerView().get().getHeight() + ScreenUtils.dip2px(adapter.activity, 49f));
            // The dialog is stored in adapter.replyDialog. The last argument is true when the
            // diary author's id equals the current uid.
            adapter.replyDialog = new ReplyCommentSvlogDialogFragment(adapter.studyDiary.getAuthor(), height, (FragmentActivity) adapter.activity, reply.getId(), adapter.studyDiary.getId(),adapter.studyDiary.getAuthor().getId()==BaseApplication.app.getUid());
            adapter.replyDialog.show();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(adapter.activity, ReplyReplyListActivity.class);

        // These three extras are added only when both the diary and its author exist; otherwise
        // the activity receives none of them.
        if (adapter.studyDiary != null && adapter.studyDiary.getAuthor() != null) {
            intent.putExtra("STUDY_DIARY_AUTHOR_ID", adapter.studyDiary.getAuthor().getId());
            intent.putExtra("STUDY_DIARY_IS_MINE", adapter.studyDiary.getAuthor().getId() == BaseApplication.app.getUid());
            intent.putExtra("isWhiteBg", adapter.isWhiteBg());
        }

        if (adapter.studyDiary != null) {
            intent.putExtra("STUDY_DIARY_ID", adapter.studyDiary.getId());
            intent.putExtra("STUDY_DIARY_TYPE", adapter.studyDiary.getType());
        }
        intent.putExtra("STUDY_DIARY_REPLY", reply);
        intent.putExtra("STUDY_DIARY_REPLY_ID", reply.getId());
        intent.putExtra("REPLY_COUNT", reply.getReplyCount());
        intent.putExtra("STATISTICS_SOURCE", adapter.statisticsSource);
        intent.putExtra("REPLY_IS_NOTICE", true);
        adapter.activity.startActivity(intent);
    }
}
