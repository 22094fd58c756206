/*
 * Custom ConstraintLayout that shows the reply list under a diary. It inflates view_reply_list,
 * binds a DiaryDetailReplyListAdapter and acts as the ReplyView of a ReplyPresenterImpl, whose
 * setReplyList callback fills the adapter page by page. setReplyListData must run before
 * setReplyList, getLastReplyId, deleteReply, setNoNet or doReplyUpdateView, because it stores the
 * host activity and diary and builds the adapter and presenter. The class keeps the title count,
 * the more-replies button and the empty state in step as replies are loaded, posted or liked, and
 * it launches the reply input screen.
 */
package com.ixveno.light.widget.diarydetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.action.DiaryActionHandler;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.reply.ReplyPresenterImpl;
import com.ixveno.light.activity.diary.reply.ReplyView;
import com.ixveno.light.adapter.DiaryDetailReplyListAdapter;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.widget.reply.DiaryReplyOptionDialog;
import com.ixveno.light.widget.reply.ReplyOperatePopupWindow;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.ArrayList;
import java.util.List;

public class ReplyListView extends ConstraintLayout implements ReplyActionListener, ReplyView {

    FragmentActivity fragmentActivity;
    private RecyclerView replyRecyclerView;
    private TextView replyTitleView;
    TextView sortView;
    private ImageView editAvatarView;

    StudyDiaryBO studyDiary;
    ReplyOperatePopupWindow replyPopup;
    // 已加载的二级回复数目
    int loadedReplyCount = 0;
    BaseActivity hostActivity;
    View anchorView;
    long diaryId;
    /**
     * Set from setReplyListData's isSimple; true selects the light palette in applyTheme and is
     * passed to the adapter through setWhiteBg.
     */
    boolean whiteBackground = true;
    DiaryDetailReplyListAdapter replyAdapter;
    String statisticsSource;
    ReplyPresenterImpl replyPresenter;
    DiaryPresenter detailsListener;
    /**
     * Sort key sent with every reply-list request, both the first load and refreshReplyList; it
     * starts as "hot".
     */
    String sortType = "hot";
    private TextView sortHintView;
    private TextView emptyView;
    private TextView editReplyView;
    TextView moreRepliesView;
    private TextView recommendTitleView;
    ReportDlg reportDialog;
    /**
     * Created on the first onItemReply and reused on later calls.
     */
    DiaryReplyOptionDialog replyOptionDialog;
    private String statisticsPageName;
    ProgressBar loadingBar;
    private RelativeLayout replyLayout;

    /**
     * One listener instance is shared by the edit box, the sort view and the more-replies view,
     * which setReplyListData wires to it.
     */
    private NoDoubleClickListener clickListener = new ReplyListHeaderClickListener(this);

    public ReplyListView(Context context) {
        this(context, null);
    }

    public ReplyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void setContext(FragmentActivity activity) {
        this.fragmentActivity = activity;
    }

    /** The diary shown was reloaded: its replies and counts now belong to this object. */
    public void setCurrentStudyDiaryBO(StudyDiaryBO studyDiary) {
        this.studyDiary = studyDiary;
    }

    /**
     * Binds this view to a diary and starts loading; a null data returns at once and leaves
     * earlier state untouched. The order matters: fields are stored before setupAdapter and
     * applyTheme read them, the presenter exists before getReplyList, and loadedReplyCount is
     * zeroed before the first page arrives. Each call builds a new adapter and presenter.
     */
    public void setReplyListData(BaseActivity activity, View anchorView, StudyDiaryBO data, long diaryId, String statisticsSource, String statisticsPageName, boolean isSimple, TextView sortHintView, DiaryPresenter presenter) {
        if (data == null) return;
        this.hostActivity = activity;
        this.anchorView = anchorView;
        this.studyDiary = data;
        this.diaryId = diaryId;
        this.statisticsSource = statisticsSource;
        this.statisticsPageName = statisticsPageName;
        this.whiteBackground = isSimple;
        this.sortHintView = sortHintView;
        this.detailsListener = presenter;
        setupAdapter();
        initReplyListData();
        applyTheme();
        loadedReplyCount = 0;
        replyPresenter.getReplyList(diaryId, 0, sortType);
        // The current user's avatar is shown beside the edit box only when the local user table
        // has a row for the app uid.
        User currentUser = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        if (currentUser != null) {
            ImageLoadUtils.loadCircleAvatarImageView(hostActivity, currentUser.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), editAvatarView);
        }
        editReplyView.setOnClickListener(clickListener);
        sortView.setOnClickListener(clickListener);
        moreRepliesView.setOnClickListener(clickListener);
    }

    /**
     * 换主题
     */
    private void applyTheme() {
        // Two rounded 16dp rectangles are built fresh on each call: one goes behind the edit box
        // and one behind the optional sort hint view supplied by the caller.
        GradientDrawable replyBg = new GradientDrawable();
        GradientDrawable typeBg = new GradientDrawable();
        replyBg.setShape(GradientDrawable.RECTANGLE);
        replyBg.setCornerRadius(ScreenUtils.dp2px(16));
        typeBg.setCornerRadius(ScreenUtils.dp2px(16));
        typeBg.setShape(GradientDrawable.RECTANGLE);

        Drawable sortIcon;
        if (whiteBackground) {
            replyTitleView.setTextColor(Color.parseColor("#333333"));
            sortIcon = getResources().getDrawable(R.drawable.icon_reply_sort_new);
            sortView.setTextColor(Color.parseColor("#333333"));
            moreRepliesView.setTextColor(getResources().getColor(R.color.c_5094FA));
            recommendTitleView.setTextColor(getResources().getColor(R.color.gray_text2));
            replyBg.setColor(getResources().getColor(R.color.c_F5F5F5));
            typeBg.setColor(getResources().getColor(R.color.c_F5F5F5));
            editReplyView.setText(getResources().getText(R.string.edit_reply));
            editReplyView.setTextColor(getResources().getColor(R.color.c_bdbdbd));

        } else {
            replyTitleView.setTextColor(getResources().getColor(R.color.color_grey_999999));
            sortIcon = getResources().getDrawable(R.drawable.icon_reply_sort_black_new);
            sortView.setTextColor(getResources().getColor(R.color.c_ffcf00));
            moreRepliesView.setTextColor(getResources().getColor(R.color.c_3EA6FF));
            recommendTitleView.setTextColor(getResources().getColor(R.color.c_e5e5e5));
            replyBg.setColor(getResources().getColor(R.color.c_ff292929));
            typeBg.setColor(getResources().getColor(R.color.c_ff292929));
            editReplyView.setTextColor(Color.parseColor("#888888"));
            editReplyView.setText(getResources().getText(R.string.edit_reply));
        }
        editReplyView.setBackground(replyBg);
        if (sortHintView != null) sortHintView.setBackground(typeBg);
        // setCompoundDrawables draws nothing useful without bounds, so the icon is given its
        // minimum width and height before it is placed left of the sort text.
        sortIcon.setBounds(0, 0, sortIcon.getMinimumWidth(), sortIcon.getMinimumHeight());
        sortView.setCompoundDrawables(sortIcon, null, null, null);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_reply_list, this);
        replyTitleView = findViewById(R.id.tv_reply_title);
        sortView = findViewById(R.id.tv_sort);
        editAvatarView = findViewById(R.id.iv_avatar_edit_reply);
        replyRecyclerView = findViewById(R.id.rv_reply);
        editReplyView = findViewById(R.id.tv_edit_reply);
        LinearLayoutManager replyLinear = new LinearLayoutManager(context);
        replyLinear.setOrientation(RecyclerView.VERTICAL);
        replyRecyclerView.setLayoutManager(replyLinear);
        // Nested scrolling is turned off on this RecyclerView.
        replyRecyclerView.setNestedScrollingEnabled(false);
        emptyView = findViewById(R.id.tv_empty);
        moreRepliesView = findViewById(R.id.tv_reply_more);
        recommendTitleView = findViewById(R.id.tv_recommend_title);
        replyLayout = findViewById(R.id.rl_reply);
        loadingBar = findViewById(R.id.pb_reply_loading);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {
        // Clears both the host activity's loading dialog, which deleteReply shows, and this view's
        // own progress bar.
        hostActivity.dismissLoading();
        loadingBar.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg, boolean isShort) {

    }

    @Override
    public void showToast(int redId, boolean isShort) {

    }

    /**
     * Null until setReplyListData has run.
     */
    public BaseActivity getActivity() {
        return hostActivity;
    }

    /**
     * The adapter gets the current uid, the diary and this view as its action listener; long
     * presses and like taps go to ReplyListLongClickListener and ReplyLikeClickListener, both
     * built around this view.
     */
    private void setupAdapter() {
        replyAdapter = new DiaryDetailReplyListAdapter(hostActivity);
        replyAdapter.setUid(BaseApplication.app.getUid());
        replyAdapter.setReplyData(studyDiary, this);
        replyAdapter.setStatisticsSource(statisticsSource);
        replyAdapter.setWhiteBg(whiteBackground);
        replyRecyclerView.setAdapter(replyAdapter);
        replyAdapter.setOnReplyLongClickListener(new ReplyListLongClickListener(this));
        replyAdapter.setNoDoubleClickListener(new ReplyLikeClickListener(this));
    }

    private void initReplyListData() {
        // This view is attached as the presenter's ReplyView before onCreate, and setReplyListData
        // issues getReplyList only after this method returns.
        replyPresenter = new ReplyPresenterImpl();
        replyPresenter.attachView(this);
        replyPresenter.onCreate();
    }

    /**
     * Offline taps are dropped without a message; otherwise the reply is put in an Intent only to
     * get a Bundle holding it under STUDY_DIARY_REPLY for DiaryActionHandler.
     */
    void doReplyLike(ReplyBO replyBO) {
        if (!SystemUtils.isNetworkAvailable()) {
            return;
        }
        Intent toInput = new Intent();
        toInput.putExtra("STUDY_DIARY_REPLY", replyBO);
        DiaryActionHandler.getInstance(hostActivity).doReplyLikeClick(toInput.getExtras());
    }

    @Override
    public void onItemReply(StudyDiaryBO diaryBO, ReplyBO parentReply, ReplyBO replyBO, StudyDiaryUserBO diaryOwner, boolean showToReply) {
        // When LoginUtils2.login returns true the method stops here; otherwise the option dialog
        // is created once and reused, and an existing instance is dismissed before it is
        // reconfigured.
        if (LoginUtils2.login(hostActivity)) return;
        if (replyOptionDialog == null) {
            replyOptionDialog = DiaryReplyOptionDialog.create(hostActivity.getSupportFragmentManager()).setDiaryType(diaryBO.getType());
        } else {
            replyOptionDialog.dismiss();
        }
        ReplyMenuClickListener listener = new ReplyMenuClickListener(this, parentReply, diaryOwner, showToReply, replyBO);
        // The content line is the diary owner's nickname, " : " and the reply text; the dialog
        // type comes from getReplyOptionType and sharing is turned off.
        replyOptionDialog.setAvatar(replyBO.getAuthor().getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle()).setContent(diaryOwner.getNickname() + " : " + replyBO.getContent()).setType(getReplyOptionType(diaryBO, replyBO)).setDiaryType(diaryBO.getType()).setOnClickListener(listener).setReplyCanShare(false).show();
    }

    /**
     * 判断弹出的对话框的类型
     */
    private int getReplyOptionType(StudyDiaryBO diary, ReplyBO replyBO) {
        // Worked case: with viewer uid 7, diary author 7 and reply author 9 the result is 0; a
        // reply author of 7 gives 1 whoever wrote the diary, and 2 results when neither author is
        // 7.
        int ownerType = -1;
        int currentId = BaseApplication.app.getUid();
        long ownerId = diary.getAuthor().getId();
        if (ownerId == currentId) {
            if (replyBO.getAuthor().getId() == currentId) {
                ownerType = 1; // 帖子作者、回复作者是当前用户
            } else {
                ownerType = 0; // 帖子作者是当前用户，回复作者不是
            }
        } else {
            if (replyBO.getAuthor().getId() == currentId) {
                ownerType = 1; // 帖子作者不是当前用户，回复作者是当前用户
            } else {
                ownerType = 2; // 帖子作者、回复作者都不是当前用户
            }
        }
        return ownerType;
    }

    /**
     * Returns the nested reply count of the adapter row at position, or 0 when there is no adapter
     * yet or the position is at or past the end.
     */
    int getReplyCountAt(int position) {
        if (replyAdapter == null) {
            return 0;
        }
        if (replyAdapter.getData().size() > position) {
            return replyAdapter.getData().get(position).getReplyCount();
        }
        return 0;
    }

    @Override
    public void setReplyList(List<ReplyBO> replyList, boolean isRefresh, boolean noMoreReply) {

        // Presenter callback for each page: a refresh replaces the rows or clears them on null, a
        // later page is appended, and a null later page leaves the rows as they are.
        this.replyLayout.setVisibility(View.VISIBLE);

        if (isRefresh) {
            if (replyList == null) replyAdapter.setNewData(null);
            else replyAdapter.replaceData(replyList);
        } else {
            if (replyList != null) {
                replyAdapter.getData().size();
                replyAdapter.addData(replyList);
            }
        }
        updateEmptyState();
        // 刷新已加载的评论数目
        if (replyList != null) {
            for (ReplyBO reply : replyList) {
                // 此评论数目是针对一级评论而言
                loadedReplyCount += reply.getReplyCount();
            }
        }
        // 评论数目
        replyTitleView.setText("评论(" + studyDiary.getReplyCount() + ")");
        // 底部的"更多评论"提示
        if (replyAdapter != null) {
            // Worked example: a diary replyCount of 30 with 10 top-level rows loaded whose nested
            // counts sum to 12 gives 30 - 10 - 12 = 8, so the button offers 8 more; at 0 or below,
            // or when the presenter reports no more, the button is hidden.
            int max = studyDiary.getReplyCount();
            int current = replyAdapter.getData().size();
            int moreReplyCount = max - current - loadedReplyCount;
            if (noMoreReply || moreReplyCount <= 0) {
                // 已经不再有更多评论
                moreRepliesView.setVisibility(View.GONE);
            } else {
                // 可能还有更多评论，显示此按钮
                moreRepliesView.setVisibility(View.VISIBLE);
                moreRepliesView.setText("展开" + moreReplyCount + "条评论");
            }
        }

        // The host details activity is asked to update its own empty view after every page.
        if (hostActivity instanceof DiaryDetailsActivity) {
            ((DiaryDetailsActivity) hostActivity).setEmptyView();
        }

        // The adapter's load-more state follows noMoreReply: ended after the last page, otherwise
        // marked complete.
        if (noMoreReply) {
            replyAdapter.loadMoreEnd(true);
        } else {
            replyAdapter.loadMoreComplete();
        }
    }

    /**
     * Toggles the like state on every top-level row whose id matches and moves its count by one,
     * so a count of 4 becomes 5 on like and 3 on unlike, then rebinds that row.
     */
    public void updateReplyLikeView(long replyId, boolean like) {
        if (replyAdapter == null || replyAdapter.getData() == null)
            return;
        ReplyBO replyBO;
        for (int i = 0; i < replyAdapter.getData().size(); i++) {
            replyBO = replyAdapter.getData().get(i);
            if (replyBO.getId() == replyId) {
                replyBO.setLike(like);
                int likeCount = replyBO.getLikeCount();
                replyBO.setLikeCount(like ? ++likeCount : --likeCount);
                replyAdapter.refreshNotifyItemChanged(i);
            }
        }
    }

    final void updateEmptyState() {
        // The empty text shows only when no rows are loaded and the diary's replyCount is 0; a
        // positive count with no rows still keeps the list visible.
        if (replyAdapter.getData().size() == 0 && studyDiary.getReplyCount() == 0) {
            replyRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            replyRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置推荐标题是否隐藏
     */
    public void setRecommendTitleVisibility(boolean hideTitle) {
        // INVISIBLE rather than GONE keeps the title's space in the layout.
        recommendTitleView.setVisibility(hideTitle ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Scans from the end and returns the id of the last non-null row, or 0 when the list is empty
     * or holds only null rows.
     */
    final long getLastReplyId() {
        List<ReplyBO> replyList = replyAdapter.getData();
        if (replyList.size() == 0) return 0;
        ReplyBO lastReply;
        for (int i = replyList.size() - 1; i >= 0; i--) {
            lastReply = replyList.get(i);
            if (lastReply != null) return lastReply.getId();
        }
        return 0;
    }

    /**
     * 删除评论
     */
    public void deleteReply(ReplyBO replyBO) {
        // Offline, shows a network error toast and sends nothing; online, it shows the host's
        // loading dialog and passes this view and the reply to DeleteReplyCallback for the result.
        if (!SystemUtils.isNetworkAvailable()) {
            hostActivity.showToast(R.string.err_network_not_available, false);
            return;
        }
        hostActivity.showLoading();
        StudyDiaryRequest.obtain().deleteReply(replyBO.getId(), new DeleteReplyCallback(this, replyBO));
    }

    /**
     * 展示回复输入界面
     *
     * @param replyBO         被回复的评论
     * @param diaryOwner      被回复的用户
     * @param showReplyButton 是否显示 “回复” 按钮
     */
    public void showReplyInputView(ReplyBO replyBO, StudyDiaryUserBO diaryOwner, boolean showReplyButton) {
        // Exposure posting on the details screen is turned off before the comment input screen is
        // opened.
        if (hostActivity instanceof DiaryDetailsActivity) {
            ((DiaryDetailsActivity)hostActivity).setNeedPostExposure(false);
        }
        Intent toReply = new Intent();
        toReply.setClass(hostActivity, StudyDiaryCommentActivity.class);
        toReply.putExtra("POST_ACTIVITY", DiaryDetailsActivity.class.getName());
        toReply.putExtra("STUDY_DIARY_ID_O", diaryId);
        // USER_ID comes from the owner when the reply button is shown, and is set again for a
        // nested reply even when it is not; with no owner, neither USER_ID nor SHOW_TO_REPLY is
        // sent.
        if (diaryOwner != null) {
            toReply.putExtra("STUDY_DIARY_USER", diaryOwner);
            toReply.putExtra("SHOW_TO_REPLY", showReplyButton);
            if (showReplyButton) {
                toReply.putExtra("USER_ID", diaryOwner.getId());
            }
        }
        if (replyBO != null) {
            if (replyBO.getReplyID() > 0) { // 当前作为回复是二级回复
                toReply.putExtra("STUDY_DIARY_REPLY_ID", replyBO.getReplyID());
                if (diaryOwner != null) {
                    toReply.putExtra("USER_ID", diaryOwner.getId());
                }
            } else { // 当前作为回复是一级回复
                toReply.putExtra("STUDY_DIARY_REPLY_ID", replyBO.getId());
            }
        }
        toReply.putExtra("STATISTICS_PAGE_NAME", statisticsPageName);
        hostActivity.startActivity(toReply);
        // Passing 0 for both animations turns off the transition for this launch.
        hostActivity.overridePendingTransition(0, 0);
    }

    public void refreshReplyList() {
        // Does nothing until setReplyListData has built the adapter; otherwise it zeroes the
        // nested count and requests the first page again with the current sortType.
        if (replyAdapter != null) {
            loadedReplyCount = 0;
            replyPresenter.getReplyList(diaryId, 0L, sortType);
        }
    }

    public void setNoNet() {
        // The footer count check stops repeated calls from stacking error footers; a footer added
        // for any other reason also blocks this one.
        if (replyAdapter.getFooterLayoutCount() == 0) {
            replyAdapter.addFooterView(LayoutInflater.from(hostActivity).inflate(R.layout.layout_diary_reply_list_net_error, null));
        }
    }

    /**
     * Applies a reply just posted: it is ignored for a null diary or reply and for another diary
     * id; otherwise the diary's count rises by one, is shown formatted in the given TextView, and
     * the updated diary is handed to the details activity.
     */
    public void doReplyUpdateView(ReplyBO replyBO, long toId, long toReplyId, long diaryId, TextView tv_reply_count) {
        if (studyDiary == null || replyBO == null) return;
        if (studyDiary.getId() != diaryId) return;
        int replyCount = studyDiary.getReplyCount() + 1;
        if (tv_reply_count != null) {
            tv_reply_count.setText(NumberFormatUtils.formatNum(replyCount));
        }
        studyDiary.setReplyCount(replyCount);
        if (hostActivity instanceof DiaryDetailsActivity) {
            ((DiaryDetailsActivity) hostActivity).setCurrentStudyDiaryBO(studyDiary);
        }
        // 将回复作为评论添加到回复列表；将二级回复作为一级回复的子回复
        if (toId > 0) {
            // A positive toId makes the reply a new top-level row at index 0.
            replyAdapter.addData(0, replyBO);
            replyAdapter.notifyDataSetChanged();
        } else {
            if (replyAdapter.getData() == null || replyAdapter.getData().size() <= 0) {
                // DO NOTHING!
            } else {
                ArrayList<ReplyBO> replyBOSubList ;
                // The reply is prepended to the children of the row whose id is toReplyId, and
                // that row's count rises by one; no match leaves the rows unchanged before they
                // are handed back to the adapter.
                for (ReplyBO r : replyAdapter.getData()) {
                    if (r.getId() == toReplyId) {
                        replyBOSubList = r.getToReplyList();
                        if (replyBOSubList == null) {
                            replyBOSubList = new ArrayList<>();
                        }
                        replyBOSubList.add(0, replyBO);
                        r.setReplyCount(r.getReplyCount() + 1);
                        r.setToReplyList(replyBOSubList);
                        break;
                    }
                }
                replyAdapter.replaceData(replyAdapter.getData());
            }
        }
        updateEmptyState();
    }
}
