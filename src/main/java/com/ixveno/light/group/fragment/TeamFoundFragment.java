/*
 * Shows a team's member activity page: a header with the announcement, the latest files and a
 * horizontal strip of member videos, placed above a paged diary feed. initView3 reads the group
 * id, team type and team id from the hosting NewTeamActivity, builds a VisitorDiaryPresenter,
 * inflates and binds the header, and then creates the ShareAdapter that carries that header.
 * loadData starts the file, video and feed requests, whose results return through GroupService
 * callbacks built with this fragment. The presenter reports like, share, reply and delete results
 * through the DiaryVisitorView methods, which update single feed rows in place.
 */
package com.ixveno.light.group.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.adapter.diary.ShareAdapter;
import com.ixveno.light.bean.FollowItemBO;
import com.ixveno.light.bean.UserBean;
import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.light.group.adapter.FollowLaundryListHeaderAdapter;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.widget.LoadingLoadMoreView;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.pan.ui.FileUploadTipsPopup;
import com.ixveno.light.widget.RecyclerViewVideo;
import com.ixveno.light.widget.diary.DiaryVideoUtils;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.AppConstants;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import java.util.List;

/**
 * Serves as the feed's load-more listener and as the view the diary presenter reports to.
 */
public class TeamFoundFragment extends LazyLoadFragment implements OnLoadMoreListener, DiaryVisitorView {

    /**
     * Static, so all instances share it and the last initView3 call decides its value; a team type
     * other than 1, 2 or 3 leaves the value it already held. It goes to the presenter for
     * statistics, to the ShareAdapter, and out as PAGE_TAG when a member's fans page is opened.
     */
    static String fragmentTag = "群成员动态页面";
    private RecyclerViewVideo diaryList;
    int groupId;
    /**
     * Values 1, 2 and 3 pick the page tag, notice icon and header colors; any other value gets the
     * default notice icon and no header colors.
     */
    int teamType;
    ShareAdapter diaryAdapter;
    private View headerView;
    FollowLaundryListHeaderAdapter videoAdapter;
    private BroadcastReceiver teamReceiver;
    private List<FollowItemBO> followItems = new ArrayList<>();
    /**
     * The video strip's load-more asks for pageIndex + 1; the first load asks for page 0.
     */
    int pageIndex;
    /**
     * Cursor sent to the member feed on load-more; the first request in loadData uses 0 instead.
     */
    long lastFeedId;
    boolean isCreator;
    /**
     * Layout params of the divider under the header, kept so refreshAnnouncement can collapse its
     * height after binding.
     */
    ConstraintLayout.LayoutParams dividerLayoutParams;
    RelativeLayout noticeLayout;
    TextView noticeText;
    ImageView noticeTagIcon;
    TextView unreadNoticeText;
    RelativeLayout latestFileLayout;
    RelativeLayout firstFileLayout;
    ImageView firstFileIcon;
    TextView firstUploadTime;
    TextView firstFileName;
    RelativeLayout secondFileLayout;
    ImageView fileIcon;
    TextView uploadTime;
    TextView fileName;
    RelativeLayout addFileLayout;
    RelativeLayout noFileLayout;
    View dividerView;
    RelativeLayout videoLayout;
    RecyclerView videoList;
    View diaryDivider;
    TextView latestDiaryTag;
    GroupInfoBO groupInfo;
    String teamId;
    /**
     * Created on the first existence check and reused for later ones.
     */
    private BaseObserver fileExistedCallback;
    /**
     * Built on first show by showUploadPopup and reused after that.
     */
    private FileUploadTipsPopup uploadPopup;
    /**
     * One listener shared by the header's click targets, dispatching on view id: the add-file and
     * upload ids check for existing files, the notice row opens the announcement, and the three
     * file rows open the file list.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            int id = view.getId();
            if (id == R.id.rl_add_file) {
                checkFileExisted();
            } else if (id == R.id.rl_notice) {
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("GROUP_ID", groupId);
                parameters.put("team_announcement", groupInfo.getAnnouncement().getContent());
                RouterUtils.open(getActivity(), "ACTIVITY_GROUP_NOTICE", parameters);
                // The key joins the current team id, a constant suffix and the signed-in uid, so
                // read state is kept per team and per user; refreshAnnouncement reads the same key
                // to decide on the unread badge.
                SpUtils.saveBoolean("SP_TEAM", ((NewTeamActivity)getActivity()).getCurrentTeamID() + "SP_TEAM_NOTICE_UPDATE" + BaseApplication.app.getUid(), false);
                unreadNoticeText.setVisibility(View.GONE);
            } else if (id == R.id.tv_upload) {
                checkFileExisted();
            } else if (id == R.id.rl_lastest_file) {
                openFileList();
            } else if (id == R.id.rl_second_file) {
                openFileList();
            } else if (id == R.id.rl_first_file) {
                openFileList();
            }
        }
    };
    private DiaryPresenter diaryPresenter;
    private View rootView;

    @Override
    public void onLoadMore() {
        // Continues the feed from the stored cursor rather than from a page number.
        loadMemberFeed(lastFeedId);
    }

    @Override
    public String getFragmentTag() {
        return fragmentTag;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public Activity getAct() {
        return activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (teamReceiver != null) {
            activity.unregisterReceiver(teamReceiver);
            // Clearing the field after unregistering keeps a repeated onDestroy from unregistering
            // a second time.
            teamReceiver = null;
        }
        if (diaryPresenter != null) {
            diaryPresenter.onDestroy();
        }
    }

    /**
     * Stores the group info, hands the builder's id to the feed adapter, and shows or hides the
     * notice row. It must run after initView3, because it reads videoAdapter, firstFileLayout and
     * dividerLayoutParams, which are set up there.
     */
    public void refreshAnnouncement(GroupInfoBO bo) {
        this.groupInfo = bo;
        if (bo != null && bo.getBuilderInfo() != null && diaryAdapter != null) {
            diaryAdapter.setGroupBuilderId(bo.getBuilderInfo().getId());
        }
        if (bo != null && bo.getAnnouncement() != null) {
            String announcement =  bo.getAnnouncement().getContent();
            if (!TextUtils.isEmpty(announcement)) {
                List<UserBean> datas = videoAdapter.getData();
                // With an announcement showing, the divider gets zero height when nothing else
                // sits above it: no member videos, the user is not the creator, and the first file
                // row is hidden.
                if (((datas == null || datas.size() == 0) && !isCreator && firstFileLayout.getVisibility() == View.GONE)) {
                    dividerLayoutParams.height = SystemUtils.dip2px(0.0F);
                }
                noticeLayout.setVisibility(View.VISIBLE);
                String noticeStr = "公告：" + announcement;
                noticeText.setText(noticeStr);
                boolean isNoticeUpdate = SpUtils.getBoolean("SP_TEAM", ((NewTeamActivity)getActivity()).getCurrentTeamID() + "SP_TEAM_NOTICE_UPDATE" + BaseApplication.app.getUid(), false);
                // This method only ever shows the badge, and never for the creator; the notice
                // click handler is what hides it and clears the flag.
                if (isNoticeUpdate && !((NewTeamActivity)getActivity()).isCreator()) {
                    unreadNoticeText.setVisibility(View.VISIBLE);
                }
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        int currentPlayPosition = JzvdStdList.currentListPoistion;
        Log.e("savePlayerPosition", "====currentPlayPosition：" + currentPlayPosition);
        if (currentPlayPosition > -1 && diaryList != null && diaryAdapter != null) {
            View playerView = diaryAdapter.getViewByPosition(currentPlayPosition, R.id.normal_video_player);
            if (playerView != null) {
                if (playerView instanceof JzvdStd) {
                    JzvdStd jzvdStd = (JzvdStd) playerView;
                    if (jzvdStd.getVisibility() == View.VISIBLE) {
                        if (jzvdStd.state != Jzvd.STATE_PLAYING) {
                            jzvdStd.startVideo();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Stops every player when the page loses focus, so onFragmentResume has to restart the
        // recorded one.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void postSuccess(StudyDiaryBO diaryBO) {

    }

    @Override
    public void deleteSuccess(long diaryId) {
        // -1 means the diary is not in this list, so nothing is removed.
        int currentPoisition = DiaryVideoUtils.getDiaryPosition(diaryAdapter, diaryId);
        if (currentPoisition != -1) {
            diaryAdapter.remove(currentPoisition);
        }
    }

    @Override
    public void likeSuccess(long diaryId) {
        int currentPoisition = DiaryVideoUtils.getDiaryPosition(diaryAdapter, diaryId);
        StudyDiaryBO diaryBO = DiaryVideoUtils.getDiaryData(diaryAdapter, currentPoisition);
        if (diaryBO != null) {
            diaryBO.setCurrentIsLike(true);
            // Activities are compared by hashCode. When this fragment's activity is on top, only
            // currentIsLike is set and the row is not redrawn here. Otherwise the like flag and
            // count change as well, for example 4 becomes 5, and the row is refreshed.
            if (BaseApplication.app.getTopActivity().hashCode() != getActivity().hashCode()) {
                diaryBO.setLike(true);
                diaryBO.setLikeCount(diaryBO.getLikeCount() + 1);
                diaryAdapter.refreshNotifyItemChanged(currentPoisition);
            }
        }
    }

    @Override
    public void cancelLikeSuccess(long diaryId) {
        int currentPoisition = DiaryVideoUtils.getDiaryPosition(diaryAdapter, diaryId);
        StudyDiaryBO diaryBO = DiaryVideoUtils.getDiaryData(diaryAdapter, currentPoisition);
        if (diaryBO != null) {
            diaryBO.setCurrentIsLike(false);
            if (BaseApplication.app.getTopActivity().hashCode() != getActivity().hashCode()) {
                diaryBO.setLike(false);
                // Mirrors likeSuccess with the count going down, for example 5 becomes 4, and
                // again only when another activity is on top.
                diaryBO.setLikeCount(diaryBO.getLikeCount() - 1);
                diaryAdapter.refreshNotifyItemChanged(currentPoisition);
            }
        }
    }

    @Override
    public void shareSuccess(long diaryId) {
        int currentPoisition = DiaryVideoUtils.getDiaryPosition(diaryAdapter, diaryId);
        StudyDiaryBO diaryBO = DiaryVideoUtils.getDiaryData(diaryAdapter, currentPoisition);
        if (diaryBO != null) {
            diaryBO.setShareCount(diaryBO.getShareCount() + 1);
            // The diary index is offset by the header count to address the RecyclerView row: with
            // one header, diary index 2 is row 3. A payload is passed so the adapter can rebind
            // only part of the row.
            diaryAdapter.notifyItemChanged(currentPoisition + diaryAdapter.getHeaderLayoutCount(), 5);
        }
    }

    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
        int currentPoisition = DiaryVideoUtils.getDiaryPosition(diaryAdapter, diaryId);
        StudyDiaryBO diaryBO = DiaryVideoUtils.getDiaryData(diaryAdapter, currentPoisition);
        if (diaryBO != null) {
            ArrayList<ReplyBO> replyBOS = diaryBO.getReplyList();
            // A diary with no reply list yet gets a new one, so the first reply still shows.
            if (replyBOS == null) {
                replyBOS = new ArrayList<>();
            }
            // The new reply goes first, so the newest reply tops the row's reply list.
            replyBOS.add(0, replyBO);
            diaryBO.setReplyCount(diaryBO.getReplyCount() + 1);
            diaryBO.setReplyList(replyBOS);
            diaryBO.setCurrentIsReply(true);
            diaryAdapter.notifyItemChanged(currentPoisition + diaryAdapter.getHeaderLayoutCount(), 3);
        }
    }

    @Override
    public void visitorLogin() {

    }

    @Override
    protected void initView3(View view) {
        // The order matters. The ids and team type come first because the page tag and bindViews
        // depend on teamType. The presenter must exist before isVisibleState hands it to the
        // adapter, and the header must be bound before it is attached there.
        this.rootView = view;
        // These casts require the host to be NewTeamActivity.
        groupId = ((NewTeamActivity)getActivity()).getCurrentGroupID();
        teamType = ((NewTeamActivity)getActivity()).getCurrentTeamType();
        teamId = ((NewTeamActivity)getActivity()).getCurrentTeamID();
        if (teamType == 1) {
            fragmentTag = "讨论组成员动态页";
        } else {
            if (teamType == 2) {
                fragmentTag = "打卡群成员动态页";
            } else {
                if (teamType == 3) {
                    fragmentTag = "契约群成员动态页";
                }
            }
        }
        diaryPresenter = new VisitorDiaryPresenter();
        diaryPresenter.attachView(this);
        diaryPresenter.onCreate();
        diaryPresenter.setStatisticsPage(fragmentTag);
        // Inflated with no parent because the feed adapter attaches it as a header view.
        headerView = View.inflate(activity, R.layout.fragment_team_member_header, null);
        bindViews(headerView);
        diaryList = view.findViewById(R.id.rv_dairy);
        isVisibleState();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Wires every header view to the shared click listener and styles it by role and team type.
     * The creator sees the add-file row, the divider and a 10 dp white spacer; other users see the
     * no-file row and a zero-height spacer. It finishes by building the video strip, which is what
     * creates videoAdapter.
     */
    private void bindViews(View headerView) {
        noticeLayout = headerView.findViewById(R.id.rl_notice);
        noticeLayout.setOnClickListener(noDoubleClickListener);
        noticeText = headerView.findViewById(R.id.tv_notice);
        noticeTagIcon = headerView.findViewById(R.id.iv_notice_tag);
        if (teamType == 3) {
            noticeTagIcon.setImageResource(R.drawable.notice_tag2);
        } else if (teamType == 2) {
            noticeTagIcon.setImageResource(R.drawable.notice_tag1);
        } else {
            noticeTagIcon.setImageResource(R.drawable.notice_tag);
        }
        unreadNoticeText = headerView.findViewById(R.id.tv_unread_notice);
        latestFileLayout = headerView.findViewById(R.id.rl_lastest_file);
        latestFileLayout.setOnClickListener(noDoubleClickListener);
        firstFileLayout = headerView.findViewById(R.id.rl_first_file);
        firstFileLayout.setOnClickListener(noDoubleClickListener);
        firstFileIcon = headerView.findViewById(R.id.iv_first_file_icon);
        firstUploadTime = headerView.findViewById(R.id.tv_first_upload_time);
        firstFileName = headerView.findViewById(R.id.tv_frist_file_name);
        secondFileLayout = headerView.findViewById(R.id.rl_second_file);
        secondFileLayout.setOnClickListener(noDoubleClickListener);
        fileIcon = headerView.findViewById(R.id.iv_file_icon);
        uploadTime = headerView.findViewById(R.id.tv_upload_time);
        fileName = headerView.findViewById(R.id.tv_file_name);
        addFileLayout = headerView.findViewById(R.id.rl_add_file);
        addFileLayout.setOnClickListener(noDoubleClickListener);
        addFileLayout.setVisibility(((NewTeamActivity)getActivity()).isCreator()? View.VISIBLE : View.GONE);
        noFileLayout = headerView.findViewById(R.id.rl_no_file);
        noFileLayout.setVisibility(((NewTeamActivity)getActivity()).isCreator()? View.GONE : View.VISIBLE);
        dividerView = headerView.findViewById(R.id.v_divider);
        dividerView.setVisibility(((NewTeamActivity)getActivity()).isCreator()? View.VISIBLE : View.GONE);
        videoLayout = headerView.findViewById(R.id.rl_video);
        videoList = headerView.findViewById(R.id.rv_video);
        diaryDivider = headerView.findViewById(R.id.v_diary_divider);
        dividerLayoutParams = (ConstraintLayout.LayoutParams) diaryDivider.getLayoutParams();
        isCreator = ((NewTeamActivity)getActivity()).isCreator();
        diaryDivider.setBackgroundColor(isCreator? getResources().getColor(R.color.white) : getResources().getColor(R.color.white10));
        dividerLayoutParams.height = SystemUtils.dip2px(isCreator? 10.0F : 0.0F);
        latestDiaryTag = headerView.findViewById(R.id.tv_lastest_dairy_tag);
        if (teamType == 1) {
            noticeLayout.setBackgroundColor(Color.parseColor("#4b4b4b"));
            latestDiaryTag.setBackgroundColor(Color.parseColor("#444444"));
        } else if (teamType == 2) {
            noticeLayout.setBackgroundColor(Color.parseColor("#6cbcf6"));
            latestDiaryTag.setBackgroundColor(Color.parseColor("#3c9de6"));
        } else if (teamType == 3) {
            noticeLayout.setBackgroundColor(Color.parseColor("#ffaf40"));
            latestDiaryTag.setBackgroundColor(Color.parseColor("#ff9600"));
        }
        setupVideoList();
    }

    /**
     * Builds the feed adapter around the presenter and page tag, with load-more pointing back at
     * this fragment and the header attached. The header stays visible even when the feed is empty.
     */
    private void isVisibleState() {
        diaryAdapter = new ShareAdapter(diaryPresenter, fragmentTag);
        diaryAdapter.setmCurrentGroupID(groupId);
        diaryAdapter.setGroup(true);
        diaryAdapter.setWhiteBg(true);
        diaryAdapter.setShowReplyList(true);
        diaryList.setLayoutManager(new LinearLayoutManager(activity));
        diaryAdapter.setEnableLoadMore(true);
        diaryAdapter.setHeaderWithEmptyEnable(true);
        diaryAdapter.setOnLoadMoreListener(this);
        diaryAdapter.addHeaderView(headerView);
        diaryList.setAdapter(diaryAdapter);
        diaryAdapter.setEmptyText(R.string.empty_group, ScreenUtils.dp2px(300.0F), ScreenUtils.dip2px(activity, 20.0F));
        // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE. When
        // offline, it shows a toast and sets the group_main layout's minimum height to the screen
        // height less 400 dp.
        diaryAdapter.setOnRefreshListener(() -> {
            if (!SystemUtils.isNetworkAvailable()) {
                showToast(R.string.network_is_not_available, false);
                if (diaryList != null && ScreenUtils.getSreenHeight() != 0) {
                    CoordinatorLayout coordinatorLayout = activity.findViewById(R.id.group_main);
                    if (coordinatorLayout != null) {
                        coordinatorLayout.setMinimumHeight(ScreenUtils.getSreenHeight() - SystemUtils.dip2px(400));
                    }
                }
            }
            return Unit.INSTANCE;
        });
        RecyclerView.ItemAnimator itemAnimator = diaryList.getItemAnimator();
        // Turning off change animations keeps notifyItemChanged from cross-fading a row every time
        // a count updates.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Sets up the horizontal member-video strip. Pre-load number 2 asks for page pageIndex + 1
     * while two items are still left to scroll, and nested scrolling is off so the strip does not
     * take part in the parent's scrolling. A tap opens the fans page of that item's user with this
     * page's tag.
     */
    private void setupVideoList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        videoList.setLayoutManager(layoutManager);
        List<UserBean> userList = new ArrayList<>();
        videoAdapter = new FollowLaundryListHeaderAdapter(userList, true);
        videoList.setAdapter(videoAdapter);
        videoAdapter.getLoadMoreModule().setEnableLoadMore(true);
        videoAdapter.getLoadMoreModule().setLoadMoreView(new LoadingLoadMoreView());
        videoAdapter.getLoadMoreModule().setPreLoadNumber(2);
        videoList.setNestedScrollingEnabled(false);
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadFansVideos(pageIndex + 1);
        });
        videoAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Skips the click when the adapter reports no position (-1) or when the list is empty.
            if (i != -1) {
                if (videoAdapter.getData() != null && videoAdapter.getData().size() > 0) {
                    UserBean userBO = videoAdapter.getData().get(i);
                    if (userBO != null) {
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("USER_ID", userBO.getUserInfo().getId());
                        parameters.put("PAGE_TAG", fragmentTag);
                        RouterUtils.open(getActivity(), "ACTIVITY_FANS", parameters);
                    }
                }
            }
        });
    }

    public void getLastestFiles() {
        GroupService.obtain().getTeamLastestFile(groupId, new FileListCallback(this));
    }

    /**
     * Reuses one callback object across checks and only asks the service whether files exist; what
     * follows is up to that callback.
     */
    final void checkFileExisted() {
        if (fileExistedCallback == null) {
            fileExistedCallback = new FileExistCallback(this);
        }
        GroupService.obtain().fileIsExisted(fileExistedCallback);
    }

    /**
     * Only reached from the popup's own click listener, so uploadPopup already exists when dismiss
     * is called.
     */
    private void openUploadPage() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("ACTIVITY_URL", AppConstants.UPLOAD_GROUP_FILE_URL);
        parameters.put("ACTIVITY_TITLE", R.string.str_upload_info);
        RouterUtils.open(getActivity(), "web", parameters);
        uploadPopup.dismiss();
    }

    final void showUploadPopup() {
        if (uploadPopup == null) {
            uploadPopup = new FileUploadTipsPopup(getContext(),  (View.OnClickListener)v -> {
                int id = v.getId();
                if (id == R.id.tv_upload_info) {
                    openUploadPage();
                } else if (id == R.id.tv_sure) {
                    uploadPopup.dismiss();
                }
            });
        }
        // Shown centered over the activity's decor view.
        uploadPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    final void openFileList() {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("GROUP_ID", groupId);
        RouterUtils.open(activity, "ACTIVITY_GROUP_FILE_LIST_UPLOAD", parameters);
    }

    /**
     * When offline, the adapter's load-more is marked failed rather than left loading, and no
     * request is made. The callback receives the requested cursor along with the result.
     */
    void loadMemberFeed(long feedId) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.network_is_not_available, false);
            diaryAdapter.loadMoreFail();
            return;
        }
        GroupService.obtain().getMemberFeed(groupId, feedId, new FeedPageCallback(this, feedId));
    }

    void loadFansVideos(int page) {
        // The page number goes to the callback with the request.
        GroupService.obtain().getFansVideos(groupId, page, new UserListCallback(this, page));
    }

    /**
     * Fills one file row. A null file leaves the views as they are, and the file is stored as the
     * tag of the name view. Images get a thumbnail chosen by aspect ratio, videos get a snapshot
     * of the original URL, and any other type uses its icon file.
     */
    final void bindFileItem(FileBO file, ImageView iconImg, TextView fileNameTxt, TextView uploadTimeTxt) {
        if (file == null) {
            return;
        }
        long postTime = file.getPostTime();
        String name = file.getName();
        fileNameTxt.setText(TextUtils.isEmpty(name)? "" : name);
        uploadTimeTxt.setText(DateTimeUtils.getIMChannelMsgTimeFotmat(postTime));
        fileNameTxt.setTag(file);
        if ("image".equals(file.getType()) && file.getImage() != null) {
            int imageWidth = file.getImage().getWidth();
            int imageHeight = file.getImage().getHeight();
            // Integer division sets the 3:1 threshold, and the width > 0 check guards it. A
            // 300x1200 image gives 1200/300 = 4, so it is cropped square at width x width with 0.
            // A 1000x300 image gives 1000/300 = 3, so it takes the second branch at height x
            // height with 90. A 299x800 image gives 2, so it falls through to 160x160.
            if (imageWidth > 0 && imageHeight / imageWidth >= 3) {
                ImageLoadUtils.loadImageView(this, file.getImage().getUrl() + OssImageUtils.getImageResizeStyle(imageWidth, imageWidth, 0), iconImg);
            } else if (imageHeight > 0 && imageWidth / imageHeight >= 3) {
                ImageLoadUtils.loadImageView(this, file.getImage().getUrl() + OssImageUtils.getImageResizeStyle(imageHeight, imageHeight, 90), iconImg);
            } else {
                ImageLoadUtils.loadImageView(this, file.getImage().getUrl() + OssImageUtils.getSimpleResizeStyle(160, 160), iconImg);
            }
        } else if ("video".equals(file.getType())) {
            ImageLoadUtils.loadImageView(this, file.getOriginalUrl() + OssImageUtils.getVideoSnapshot(160, 160), iconImg);
        } else {
            ImageLoadUtils.loadImageView(this, file.getIconFile(), iconImg);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_team_found;
    }

    /**
     * Lazy first load: recent files, the members' videos and the first feed page, with cursor 0.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getLastestFiles();
        loadFansVideos(0);
        loadMemberFeed(0L);
    }
}
