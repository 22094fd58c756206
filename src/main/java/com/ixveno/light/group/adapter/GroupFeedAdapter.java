/*
 * Adapter for group feed cards. convert hands each GroupDetailInfoBean to a GroupCardView.
 * onChildClick routes clicks on the avatar, content and reply views to the user home page or the
 * diary detail page. Both targets read their data from tags on the row's itemView, not from the
 * bound item. A row with no tag, or a tag of the wrong type, opens nothing.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.CollapsibleTextView;
import com.ixveno.lightlibrary.widget.GroupCardView;

public class GroupFeedAdapter extends BaseAdapter<GroupDetailInfoBean, BaseViewHolder> {

    /**
     * Presenter passed in by the caller and kept for the listeners that receive this adapter.
     */
    private DiaryPresenter diaryAdapter;
    private Activity activity;
    /**
     * Sent as the "pageSource" extra to the diary or vlog page.
     */
    private String pageSource = "";

    public GroupFeedAdapter(Activity activity, int layoutResId, DiaryPresenter diaryAdapter, String pageSource) {
        super(layoutResId, null);
        this.activity = activity;
        this.diaryAdapter = diaryAdapter;
        this.pageSource = pageSource;
    }

    /**
     * 展开 -> 收起
     */
    private CollapsibleTextView.CollapseClickListener collapseListener = new CollapseScrollListener(GroupFeedAdapter.this);
    /**
     * 收起 -> 展开
     */
    private CollapsibleTextView.StateListener expandListener = new SpreadStateListener(GroupFeedAdapter.this);

    /**
     * Listener built with a reference to this adapter, in the same way as the collapse and expand
     * listeners above.
     */
    private NoDoubleClickListener itemClickListener = new FeedItemClickListener(GroupFeedAdapter.this);

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailInfoBean item) {
        GroupCardView cardView = helper.getView(R.id.group_card);
        // Card clicks go through a listener that holds this adapter.
        cardView.setItemClick(new GroupCardEnterTeamListener(this));
        // The group type is copied from getType into groupType before initData, so the card reads
        // the value in the field it expects.
        item.getGroupInfo().setGroupType(item.getGroupInfo().getType());
        cardView.initData(item);

    }

    /**
     * 打开日记详情页
     */
    protected void openDiaryDetail(BaseViewHolder helper, int position) {
        // The diary is stored as the itemView tag under the R.id.tv_content key.
        Object tag = helper.itemView.getTag(R.id.tv_content);
        if (!(tag instanceof StudyDiaryBO)) {
            return;
        }
        StudyDiaryBO diaryBO = (StudyDiaryBO) tag;
        // type 12 is played as a vlog
        if (diaryBO.getType() == 12 && BaseApplication.isIntercomFloating()) {
            // When BaseApplication.isIntercomFloating() is true, a type-12 diary opens nothing.
            // Other types still open the detail page.
            return;
        }
        Intent i = new Intent();
        if (diaryBO.getType() == 12) {
            i.setClass(activity, VlogListActivity.class);
            i.putExtra("isShowComment", true);
        } else {
            i.setClass(activity, DiaryDetailsActivity.class);
        }
        i.putExtra("pageSource", pageSource);
        i.putExtra("STUDY_DIARY_BO", diaryBO);
        // The adapter position is passed along so the opened page knows which feed row it came
        // from.
        i.putExtra("position", position);
        activity.startActivity(i);
    }

    protected void onChildClick(BaseViewHolder helper, View child, int position, Object data) {
        // Clicks whose data is not a GroupDetailInfoBean are ignored.
        GroupDetailInfoBean feedItem = data instanceof GroupDetailInfoBean ? (GroupDetailInfoBean) data : null;
        if (feedItem == null) {
            return;
        }
        // The avatar opens the user home page. Content, reply and reply-count clicks all open the
        // diary detail. Any other child id does nothing.
        switch (child.getId()) {
            case R.id.iv_avatar:
                openUserHomePage(helper, position);
                break;
            case R.id.tv_content:
            case R.id.tv_reply:
            case R.id.tv_reply_count:
                openDiaryDetail(helper, position);
                break;
            default:
                break;
        }
    }

    /**
     * 打开主页
     */
    protected void openUserHomePage(BaseViewHolder helper, int position) {
        // The user is stored as the itemView tag under the R.id.view_header key.
        Object tag = helper.itemView.getTag(R.id.view_header);
        if (!(tag instanceof StudyDiaryUserBO)) {
            return;
        }
        StudyDiaryUserBO user = (StudyDiaryUserBO) tag;
        // The page is opened from getContext() rather than the activity field.
        Intent intent = new Intent(getContext(), UserHomePageActivity.class);
        intent.putExtra("USER_ID", user.getId());
        getContext().startActivity(intent);
    }
}
