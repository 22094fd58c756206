/*
 * Shows one diary reply as a header above a paged list of its nested replies. onCreate reads the
 * intent extras, builds the views and adapter, applies a light or dark palette, and then registers
 * a broadcast receiver for follow, report and reply-posted events. Loading starts with
 * autoRefresh. A refresh fetches the reply's detail, while load-more pages the nested list using
 * the id of the last shown item as the cursor. Header and row actions go through small listener
 * classes that call back into the package-visible fields and methods here.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.adapter.ReplyReplyListAdapter;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.action.DiaryActionHandler;
import com.ixveno.light.widget.reply.DiaryReplyOptionDialog;
import com.ixveno.light.widget.reply.ReplyOperatePopupWindow;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.CircleImageView;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.List;

/**
 * 回复楼中楼页面
 *
 */
public class ReplyReplyListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    private RelativeLayout bannerLayout;
    LinearLayout parentLayout;
    private View backLayout;
    TextView titleText;

    private ImageView backIcon;
    private AutoSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter over the nested replies; it also hosts the header view and the empty-state text.
     */
    ReplyReplyListAdapter adapter;

    private View headerView;
    private View dividerLine;
    private View likeLayout;
    private LottieAnimationView likeAnimationView;
    /**
     * Plays the like and cancel-like Lottie animations on the header's like icon.
     */
    LotLikeAnimUtils likeAnimationHelper;
    private CircleImageView avatarImage;
    private View bigVIcon;
    private TextView nameText;
    private TextView detailText;
    private TextView departmentText;
    TextView likeCountText;
    private EmojiTextView contentText;
    View bottomLayout;
    TextView inputText;


    /**
     * 是否是最后一页
     */
    boolean isLoadEnd = false;

    /**
     * 排序
     */
    String sortType = "time";

    boolean isLoading = false;

    /**
     * 日记类型
     */
    int diaryType;

    /**
     * 日记作者id
     */
    private int authorId;

    /**
     * 是否是自己的日记
     */
    private boolean isMine;

    /**
     * 日记id
     */
    long diaryId;

    /**
     * 回复id
     */
    long replyId;

    /**
     * 是否是白色背景，默认白色
     */
    private boolean isWhiteBg = true;

    /**
     * 回复数量
     */
    int replyCount;

    /**
     * 统计来源
     */
    private String statisticsSource;

    /**
     * 是否是消息通知拉起
     */
    private boolean isNotice = false;

    /**
     * 日记回复
     */
    ReplyBO reply;
    DiaryReplyOptionDialog optionDialog;
    ReplyOperatePopupWindow optionDialogListener;
    ReportDlg reportDlg;

    /**
     * 监听关注、举报结果及发表回复成功的广播
     */
    private BroadcastReceiver statusReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_reply);

        // parseIntent must run first because initViews reads replyCount, diaryType, authorId and
        // isWhiteBg. applyThemeColors needs the views that initViews finds. Reordering these calls
        // leaves default values or null views.
        parseIntent();
        initViews();
        applyThemeColors();
        registerStatusReceiver();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        bannerLayout = findViewById(R.id.activity_banner_ll);
        inputText = findViewById(R.id.chat_emoji_input_et);
        dividerLine = findViewById(R.id.view_line);
        backIcon = findViewById(R.id.iv_back);

        parentLayout = findViewById(R.id.activity_parent_ll);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        // clickListener is a field initialised at construction, so it already exists when it is
        // attached here.
        backLayout.setOnClickListener(clickListener);
        titleText = findViewById(R.id.activity_banner_left_tv);
        // The title shows the reply count taken from the intent, which is 0 when the extra is
        // missing.
        titleText.setText("\u56de\u590d(" + replyCount + ")");

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.recycler_view);

        // Inflated with no parent because the adapter attaches it as the list header.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_reply_reply_header, null);
        avatarImage = headerView.findViewById(R.id.study_diary_avatar_img);
        bigVIcon = headerView.findViewById(R.id.bigv_img);
        nameText = headerView.findViewById(R.id.study_diary_name_desc_tv);
        departmentText = headerView.findViewById(R.id.study_diary_department_tv);
        likeLayout = headerView.findViewById(R.id.cl_reply_like_study_diary);
        likeLayout.setOnClickListener(clickListener);
        likeCountText = headerView.findViewById(R.id.tv_like_count);
        likeAnimationView = headerView.findViewById(R.id.lav_like);
        likeAnimationHelper = new LotLikeAnimUtils(likeAnimationView, "likeAnimation/reply_like.json", "likeAnimation/reply_like_cancel.json");
        contentText = headerView.findViewById(R.id.study_diary_reply_tv);
        detailText = headerView.findViewById(R.id.show_detail_tv);
        // 类型 12 为 vlog
        if (diaryType == 12) {
            detailText.setText(R.string.show_vlog);
        } else {
            detailText.setText(R.string.show_study_diary);
        }
        detailText.setOnClickListener(new ReplyClickListener(this));

        bottomLayout = findViewById(R.id.activity_bottom_ll);
        bottomLayout.setOnClickListener(new OpenCommentClickListener(this));

        // Created with null data, so only the header and the empty text show until a load fills
        // the list.
        adapter = new ReplyReplyListAdapter(this, null);
        adapter.setStudyDiaryUid(authorId);
        adapter.setWhiteBg(isWhiteBg);
        recyclerView.setAdapter(adapter);
        adapter.setHeaderView(headerView);
        // Keeps the header visible when the list is empty, so the reply itself still shows with
        // the empty message under it.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyText(R.string.str_feed_notice_reply_none);
        // The lambda returns null to satisfy the callback's return type and simply reruns
        // autoRefresh.
        adapter.setOnRefreshListener(() -> {
            autoRefresh();
            return null;
        });

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this);

        // Clearing focus and making the list non-focusable stops the list from holding focus.
        recyclerView.clearFocus();
        recyclerView.setFocusable(false);

        adapter.setOnReplyLongClickListener(new ReplyLongClickListener(this));
        adapter.setOnReplyReportListener(new ReplyMoreClickListener(this));
        adapter.setOnLikeListener(new ReplyLikeClickListener(this));

        // Starts the first load through the refresh layout once everything above is wired.
        autoRefresh();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // With no intent every field keeps its declared default. Missing extras give diaryType -1,
        // ids and replyCount 0, isWhiteBg true and a null reply.
        if (intent != null) {
            diaryType = intent.getIntExtra("STUDY_DIARY_TYPE", -1);
            authorId = intent.getIntExtra("STUDY_DIARY_AUTHOR_ID", 0);
            isMine = intent.getBooleanExtra("STUDY_DIARY_IS_MINE", false);
            diaryId = intent.getLongExtra("STUDY_DIARY_ID", 0l);
            reply = (ReplyBO) intent.getSerializableExtra("STUDY_DIARY_REPLY");
            replyId = intent.getLongExtra("STUDY_DIARY_REPLY_ID", 0l);
            replyCount = intent.getIntExtra("REPLY_COUNT", 0);
            statisticsSource = intent.getStringExtra("STATISTICS_SOURCE");
            isWhiteBg = intent.getBooleanExtra("isWhiteBg", true);
            isNotice = intent.getBooleanExtra("REPLY_IS_NOTICE", false);
        }
    }

    /**
     * Fills the header from the reply field and does nothing while that field is null.
     */
    final void updateViews() {
        if (reply != null) {
            StudyDiaryUserBO user = reply.getAuthor();
            // The department line first gets the post date at 12dp in gray; when the author is
            // present it is replaced below by the category alias.
            SpannableStringBuilder deviceStyle = new SpannableStringBuilder(DateTimeUtils.formateReplyDate(reply.getPostTime()));
            ForegroundColorSpan styleSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_text2));
            deviceStyle.setSpan(new AbsoluteSizeSpan(12, true), 0, DateTimeUtils.formateReplyDate(reply.getPostTime()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            deviceStyle.setSpan(styleSpan, 0, DateTimeUtils.formateReplyDate(reply.getPostTime()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            departmentText.setText(deviceStyle);

            // 更新回复者头像、姓名
            if (user != null) {
                final String unknown = getString(R.string.str_unit_unknown2);
                // The avatar URL is the user's avatar with the small resize style appended,
                // center-cropped, with a placeholder shown while loading.
                Glide.with(this).load(user.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle())
                        .apply(new RequestOptions().centerCrop().dontAnimate().placeholder(R.drawable.avatar))
                        .into(avatarImage);

                // 大V和官方的评论名字右侧增加“V”图标
                if ("bigV".equals(user.getType())) {
                    bigVIcon.setVisibility(View.VISIBLE);
                    nameText.setText(MemoNameUtils.getName(user.getNickname(), user.getId()));
                    String department = getString(R.string.str_unknown2);
                    if (!StringUtils.isEmpty(user.getDepartment())) {
                        department = StringUtils.replace2Blank(user.getDepartment().trim());
                    }
                } else if ("official".equals(user.getType())) {
                    bigVIcon.setVisibility(View.VISIBLE);
                    nameText.setText(MemoNameUtils.getName(user.getNickname(), user.getId()));
                    String department = getString(R.string.str_unknown2);
                    if (!StringUtils.isEmpty(user.getDepartment())) {
                        department = StringUtils.replace2Blank(user.getDepartment().trim());
                    }
                } else if ("normal".equals(user.getType())) {
                    StudyDiaryUserBO toUser = reply.getToUser();
                    // Normal users get a name span built from the replied-to user, the author and
                    // the diary author id, styled for the current background.
                    nameText.setText(StudyDiarySpans.getDiaryReplySpannableString1(false, this, toUser, user, authorId, "", isWhiteBg));
                    String department = unknown;
                    if (!StringUtils.isEmpty(user.getDepartment())) {
                        department = StringUtils.replace2Blank(user.getDepartment().trim());
                    }
                } else {
                    nameText.setText(MemoNameUtils.getName(user.getNickname(), user.getId()));
                    String department = unknown;
                    if (!StringUtils.isEmpty(user.getDepartment())) {
                        department = StringUtils.replace2Blank(user.getDepartment().trim());
                    }
                    avatarImage.setOnClickListener(null);
                }
                // Runs after every branch, so any author type ends with the avatar opening the
                // user's home page, including the branch that cleared the listener.
                avatarImage.setOnClickListener(new ReplyUserHomeClickListener(this, user));

                // 设置分类名称
                String aliasName = "";
                if (!TextUtils.isEmpty(user.getCategoryAlias())) {
                    aliasName = user.getCategoryAlias();
                }
                // The spans cover only the two trailing spaces, from aliasName.length() to that
                // plus 2. For alias "ab" that is 2 to 4, so the alias text keeps the view's own
                // size and colour. An empty alias leaves just the two spaces.
                SpannableStringBuilder aliasStyle = new SpannableStringBuilder(aliasName + "  ");
                ForegroundColorSpan aliasStyleSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray_text2));
                aliasStyle.setSpan(new AbsoluteSizeSpan(12, true), aliasName.length(), (aliasName + "  ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                aliasStyle.setSpan(aliasStyleSpan, aliasName.length(), (aliasName + "  ").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                departmentText.setText(aliasStyle);
            }
            // Content is the reply text, two spaces and the post date. The 9dp gray spans start at
            // the content length, so for "hi" they run from 2 to the end and only the spaces and
            // date are shrunk. getContent must be non-null here.
            SpannableStringBuilder style = new SpannableStringBuilder(reply.getContent() + "  " + DateTimeUtils.formateReplyDate(reply.getPostTime()));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#999999"));
            style.setSpan(new AbsoluteSizeSpan(9, true), reply.getContent().length(), (reply.getContent() + "  " + DateTimeUtils.formateReplyDate(reply.getPostTime())).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(span, reply.getContent().length(), (reply.getContent() + "  " + DateTimeUtils.formateReplyDate(reply.getPostTime())).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(style);
        }
    }

    /**
     * Guards against a missing layout and against starting a second refresh while one is running.
     */
    public void autoRefresh() {
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Counterpart of autoRefresh; it only stops a refresh that is in progress.
     */
    public void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        getReplyReplyDetail();
    }

    /**
     * 获取回复详情
     */
    public void getReplyReplyDetail() {
        // When offline, both the refresh spinner and the load-more footer are reset so neither
        // stays stuck, and a toast reports the missing network.
        if (!SystemUtils.isNetworkAvailable()) {
            stopRefresh();
            adapter.loadMoreFail();
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // The detail is requested by the replyId from the intent, and the callback receives this
        // activity to apply the result.
        StudyDiaryRequest.obtain().getReplyReplyDetail(replyId, new ReplyDetailCallback(this));
    }

    /**
     * 获取楼中楼列表
     */
    public void getReplyReplyList(long cursor) {
        if (!SystemUtils.isNetworkAvailable()) {
            adapter.loadMoreFail();
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // The sort order comes from sortType, initialised to "time"; the cursor is also handed to
        // the callback.
        StudyDiaryRequest.obtain().getReplyReplyList(replyId, cursor, sortType, new ReplyListCallback(this, cursor));
    }

    @Override
    public void onLoadMore() {
        // Once the last page is known, further load-more events only mark the footer as ended.
        if (isLoadEnd) {
            adapter.loadMoreEnd();
        } else {
            final List<ReplyBO> replies = adapter.getData();
            // The cursor is the id of the last loaded reply. With an empty list no request is sent
            // and the footer is left as it is.
            if (replies != null && replies.size() > 0) {
                getReplyReplyList(replies.get(replies.size() - 1).getId());
            }
        }
    }

    /**
     * Opens the comment screen to answer the given reply, with no transition animation. The
     * reply's id goes as the cache id and this page's replyId as the parent. The reply's author
     * must be non-null.
     */
    public void showReplyInputView(ReplyBO reply) {
        Intent intent = new Intent();
        intent.setClass(ReplyReplyListActivity.this, StudyDiaryCommentActivity.class);
        intent.putExtra("POST_ACTIVITY", ReplyReplyListActivity.class.getName());
        intent.putExtra("STUDY_DIARY_ID_O", diaryId);
        intent.putExtra("STUDY_DIARY_USER", reply.getAuthor());
        intent.putExtra("USER_ID", reply.getAuthor().getId());
        intent.putExtra("STUDY_DIARY_CACHE_ID", reply.getId());
        intent.putExtra("STUDY_DIARY_REPLY_ID", replyId);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Does nothing when offline. Otherwise the reply and the parent replyId are bundled through an
     * Intent's extras and handed to DiaryActionHandler.
     */
    final void likeReply(ReplyBO reply) {
        if (SystemUtils.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.putExtra("STUDY_DIARY_REPLY", reply);
            intent.putExtra("REPLY_ID_PARENT", replyId);
            DiaryActionHandler.getInstance(this).doReplyLikeClick(intent.getExtras());
        }
    }

    /**
     * 自己的回复返回 1；自己日记下他人的回复返回 0；其余返回 2
     */
    final int getReplyMenuType(ReplyBO reply) {
        // Both branches return 1 when the author id equals the logged-in uid, so isMine only
        // decides the result for someone else's reply.
        if (isMine) {
                if (reply.getAuthor().getId() == BaseApplication.app.getUid()) {
                    return 1;
                } else {
                    return 0;
                }
        } else {
            if (reply.getAuthor().getId() == BaseApplication.app.getUid()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public void deleteReply(ReplyBO reply) {
        // The callback receives both this activity and the reply being deleted.
        StudyDiaryRequest.obtain().deleteReply(reply.getId(), new DeleteReplyCallback(this, reply));
    }

    /**
     * 处理监听事件
     */
    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View view) {
            // The like area acts on the header reply field, and the back area behaves like the
            // system back key.
            switch (view.getId()) {
                case R.id.cl_reply_like_study_diary:
                    likeReply(reply);
                    break;
                case R.id.activity_banner_back_ll:
                    onBackPressed();
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.activity_banner_back_ll) {
            onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // The receiver exists only after registerStatusReceiver has run, so it is null-checked
        // before unregistering.
        if (statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
        super.onDestroy();
    }

    private void applyThemeColors() {
        // isWhiteBg picks either a light palette or a dark gray one for the status bar, banner,
        // header, divider and text colours.
        if (isWhiteBg) {
            setStatusBarColor(Color.parseColor("#ffffff"));
            parentLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
            titleText.setTextColor(getResources().getColor(R.color.activity_banner_text_color));
            backIcon.setImageResource(R.drawable.back_black_icon);
            nameText.setTextColor(getResources().getColor(R.color.black));
            departmentText.setTextColor(Color.parseColor("#7f000000"));
            contentText.setTextColor(Color.parseColor("#cc000000"));
            dividerLine.setBackgroundResource(R.color.common_img_bg_pressed);
            headerView.setBackgroundColor(Color.WHITE);
            bannerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            setStatusBarColor(getResources().getColor(R.color.c_222222));
            parentLayout.setBackgroundResource(R.color.c_222222);
            titleText.setTextColor(getResources().getColor(R.color.white));
            backIcon.setImageResource(R.drawable.back_white_icon);
            nameText.setTextColor(getResources().getColor(R.color.color_grey_999999));
            departmentText.setTextColor(getResources().getColor(R.color.color_grey_999999));
            contentText.setTextColor(getResources().getColor(R.color.gray_text2));
            dividerLine.setBackgroundResource(R.color.c_333333);
            headerView.setBackgroundResource(R.color.c_ff292929);
            bannerLayout.setBackgroundResource(R.color.c_222222);
        }
    }

    /**
     * 注册关注、举报结果广播，以及发表回复成功的广播
     */
    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_FOLLOW_SUCCESS");
        filter.addAction("lightBROADCAST_FOLLOW_FAIL");
        filter.addAction("lightBROADCAST_REPLY_REPORT_SUCCESS");
        filter.addAction("lightBROADCAST_REPLY_REPORT_FAIL");
        filter.addAction("lightBROADCAST_STUDY_DIARY_REPLY_SUCCESS");
        // The null check keeps a second call from registering another receiver.
        if (statusReceiver == null) {
            statusReceiver = new ReplyBroadcastReceiver(this);
            registerReceiver(statusReceiver, filter);
        }
    }

    @Override
    public String getTag() {
        return "\u56de\u590d\u697c\u4e2d\u697c";
    }
}
