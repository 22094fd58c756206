/*
 * Runs a question-room screen: it reads a room id from the launching intent, fills a list from
 * details the presenter delivers, and loads older entries through the adapter's up-fetch module as
 * the user scrolls toward the top. getDataSuccess either replaces the list (first load) or
 * prepends older items, then recomputes tailId and turns up-fetch off once isEnd is set. The
 * fields questionRoomId, tailId, isEnd, spUser and shareContent are shared with the helper
 * listeners through the public M-prefixed accessors and are read by share(). A second presenter is
 * attached in initView and released in onDestroy.
 */
package com.ixveno.light.qa.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.qa.adapter.QuestionDetailsAdapter;
import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.light.qa.widget.AnsweringRoomFooterView;
import com.ixveno.light.qa.widget.QuestionPopupWindow;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.identification.IdentificationBean;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.YLoadingView;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

/**
 * The DiaryVisitorView callbacks further down have empty bodies, so only the AnsweringRoomView
 * callbacks change this screen.
 */
public final class AnsweringRoomActivity extends BaseMvpActivity<AnsweringRoomPresenter> implements AnsweringRoomView, DiaryVisitorView {

    private int questionRoomId;
    /**
     * Recomputed after every successful load from the adapter's current data; if no item has a
     * positive id, the previous value is kept.
     */
    private long tailId; //列表中第一个ID大于0的元素的ID
    /**
     * Once true, getDataSuccess disables up-fetch, and nothing in this class enables it again.
     */
    private boolean isEnd; // 是否已没有更早的数据
    /**
     * Null until a response carries a user; share() and bindSpUser read it, and it is also handed
     * to the adapter and the footer.
     */
    private StudyDiaryUserBO spUser;
    /**
     * Assigned only on a first load; while it is null, share() sends no forward data.
     */
    private QuestionDetailsBean.ShareContent shareContent;
    /**
     * Attached and created in initView, then destroyed, detached and cleared in onDestroy.
     */
    private DiaryPresenter eventPresenter;

    /**
     * Kotlin's lazy builds the adapter on the first getMAdapter() call and returns that same
     * instance afterwards, so every call in this class works on one adapter.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(new QuestionDetailsAdapterFactory(this));
    /**
     * Built on the first getReportDlg() call and reused after that.
     */
    private final Lazy reportDlgDelegate = LazyKt.lazy(new AnsweringRoomReportDialogFactory(this));
    /**
     * A single listener instance serves both the back view and the avatar view.
     */
    private final AnsweringRoomClickListener clickListener = new AnsweringRoomClickListener(this);

    @Override
    protected AnsweringRoomPresenter loadPresenter() {
        return new AnsweringRoomPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answering_room;
    }

    @Override
    protected void initData() {
        // With a network, the content group is hidden and the loading group is shown with its
        // spinner started. Without one, both groups stay hidden. getDataSuccess and getDataFail
        // hide the loading group again.
        if (SystemUtils.isNetworkAvailable()) {
            _$_findCachedViewById(ViewIds.group).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.group2).setVisibility(View.VISIBLE);
            ((YLoadingView) _$_findCachedViewById(ViewIds.loading_view)).startRotate();
        } else {
            _$_findCachedViewById(ViewIds.group).setVisibility(View.GONE);
            _$_findCachedViewById(ViewIds.group2).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        parseIntent();
        // Order matters: the view is attached before onCreate, and onDestroy later undoes these
        // steps in reverse.
        eventPresenter = new VisitorDiaryPresenter();
        if (eventPresenter != null) {
            eventPresenter.attachView(this);
        }
        if (eventPresenter != null) {
            eventPresenter.onCreate();
        }
        if (eventPresenter != null) {
            eventPresenter.setStatisticsPage("答疑页");
        }

        _$_findCachedViewById(ViewIds.iv_back).setOnClickListener(this.clickListener);
        _$_findCachedViewById(ViewIds.iv_avatar).setOnClickListener(this.clickListener);
        ((RecyclerView) _$_findCachedViewById(ViewIds.recycler_view)).setLayoutManager(new LinearLayoutManager(this));
        // The up-fetch module is read again before each step because it may be null. It gets a
        // start position of 2, is enabled, and is given the listener that requests older entries.
        BaseUpFetchModule upFetchModule = this.getMAdapter().getUpFetchModule();
        if (upFetchModule != null) {
            upFetchModule.setStartUpFetchPosition(2);
        }

        upFetchModule = this.getMAdapter().getUpFetchModule();
        if (upFetchModule != null) {
            upFetchModule.setUpFetchEnable(true);
        }

        upFetchModule = this.getMAdapter().getUpFetchModule();
        if (upFetchModule != null) {
            upFetchModule.setOnUpFetchListener(new AnsweringRoomUpFetchListener(this));
        }

        ((RecyclerView) _$_findCachedViewById(ViewIds.recycler_view)).setAdapter(this.getMAdapter());
        // setQuestionRoomId must come after parseIntent() above; otherwise the adapter would get
        // the default 0.
        this.getMAdapter().setOnRefreshListener(new AnsweringRoomRefreshAction(this));
        this.getMAdapter().setQuestionRoomId(this.questionRoomId);
        // The same hashCode() is passed to the footer in afterInitData, so the adapter and footer
        // hold the same value for this activity instance.
        this.getMAdapter().setHashcode(this.hashCode());

        // A shared holder lets the menu listener, which is created before the popup exists, and
        // the more-button listener both reach the popup that is assigned to element on the next
        // lines.
        final Ref.ObjectRef<QuestionPopupWindow> popupHolder = new Ref.ObjectRef<>();
        popupHolder.element = null;
        popupHolder.element = new QuestionPopupWindow(this, new AnsweringRoomMoreMenuListener(this, popupHolder));
        popupHolder.element.setOnDismissListener(new AnsweringRoomDismissListener(this));
        _$_findCachedViewById(ViewIds.iv_more).setOnClickListener(new AnsweringRoomMoreClickListener(this, popupHolder));

    }

    /**
     * Gives the footer the same room id and hashCode value the adapter received in initView, along
     * with the page name also used by getTag.
     */
    @Override
    protected void afterInitData() {
        ((AnsweringRoomFooterView) _$_findCachedViewById(ViewIds.footer_layout)).setAnsweringRoomData(this.questionRoomId, this.hashCode());
        ((AnsweringRoomFooterView) _$_findCachedViewById(ViewIds.footer_layout)).setMPageName("答疑页");
    }

    @Override
    public Activity getAct() {
        return this;
    }

    @Override
    public View getRootView() {
        // The platform's content frame is used as the root instead of a view from this layout.
        View rootView = findViewById(android.R.id.content);
        return rootView;
    }

    @Override
    public String getTag() {
        return "答疑页";
    }

    /**
     * While an up-fetch is running, only its flag is cleared and the base loading indicator is
     * left alone. In every other case the call goes to super.
     */
    @Override
    public void dismissLoading() {
        // 正在上拉加载时只结束上拉状态
        if (this.getMAdapter() != null && this.getMAdapter().getUpFetchModule() != null) {
            if (this.getMAdapter().getUpFetchModule().isUpFetching()) {
                BaseUpFetchModule upFetchModule = this.getMAdapter().getUpFetchModule();
                if (upFetchModule != null) {
                    upFetchModule.setUpFetching(false);
                }
                return;
            }
        }

        super.dismissLoading();
    }

    /**
     * Example: a first load with 5 items calls setNewData and scrolls to index getItemCount() - 1.
     * A later load with 3 older items inserts them at index 0, above the existing ones.
     */
    @Override
    public void getDataSuccess(QuestionDetailsBean detailsBean, boolean isFirst) {
        _$_findCachedViewById(ViewIds.group2).setVisibility(View.GONE);
        if (_$_findCachedViewById(ViewIds.loading_view) != null) {
            ((YLoadingView) _$_findCachedViewById(ViewIds.loading_view)).end();
        }

        // If the response has no user, the earlier spUser and the content group's visibility are
        // left unchanged.
        if (detailsBean.getSpUser() != null) {
            _$_findCachedViewById(ViewIds.group).setVisibility(View.VISIBLE);
            this.spUser = detailsBean.getSpUser();
            this.bindSpUser(detailsBean.getSpUser());
            this.getMAdapter().setSpUser(this.spUser);
            ((AnsweringRoomFooterView) _$_findCachedViewById(ViewIds.footer_layout)).setSpUser(detailsBean.getSpUser());
        }

        this.isEnd = detailsBean.isEnd();
        this.getMAdapter().setRoomStatus(detailsBean.getState());
        if (isFirst) {
            this.shareContent = detailsBean.getShareContent();
            ((AnsweringRoomFooterView) _$_findCachedViewById(ViewIds.footer_layout)).setAnsweringRoomStatus(detailsBean.getState() == 2);
            if (detailsBean.getList() != null && detailsBean.getList().size() != 0) {
                this.getMAdapter().setNewData(detailsBean.getList());
                ((RecyclerView) _$_findCachedViewById(ViewIds.recycler_view)).scrollToPosition(this.getMAdapter().getItemCount() - 1);
            } else {
                // An empty first load clears the list and forces isEnd, so up-fetch is switched
                // off below.
                this.getMAdapter().setNewData(null);
                this.isEnd = true;
            }
        } else if (detailsBean.getList() != null) {
            // On a later load with a null list nothing is inserted, but isEnd and the room status
            // above still take the response's values.
            this.getMAdapter().addData(0, detailsBean.getList());
        }

        if (this.getMAdapter().getData() != null && this.getMAdapter().getData().size() > 0) {
            // The loop scans from the top for the first non-null item with a positive id. With ids
            // [0, -1, 57, 60], tailId becomes 57. Each item is cast to QuestionDetailsBO.
            int index = 0;

            for (int lastIndex = this.getMAdapter().getData().size() - 1; index <= lastIndex; ++index) {
                if (this.getMAdapter().getData().get(index) != null && ((QuestionDetailsBean.QuestionDetailsBO) this.getMAdapter().getData().get(index)).getId() > 0L) {
                    this.tailId = ((QuestionDetailsBean.QuestionDetailsBO) this.getMAdapter().getData().get(index)).getId();
                    break;
                }
            }
        }

        // The fetching flag is always cleared after a success so the next up-fetch can start. It
        // is then disabled only if isEnd.
        BaseUpFetchModule upFetchModule = this.getMAdapter().getUpFetchModule();
        if (upFetchModule != null) {
            upFetchModule.setUpFetching(false);
        }

        if (this.isEnd) {
            upFetchModule = this.getMAdapter().getUpFetchModule();
            if (upFetchModule != null) {
                upFetchModule.setUpFetchEnable(false);
            }
        }

    }

    @Override
    public void getDataFail(boolean isFirst) {
        _$_findCachedViewById(ViewIds.group2).setVisibility(View.GONE);
        if (_$_findCachedViewById(ViewIds.loading_view) != null) {
            ((YLoadingView) _$_findCachedViewById(ViewIds.loading_view)).end();
        }

        if (this.getMAdapter() != null) {
            BaseUpFetchModule upFetchModule = this.getMAdapter().getUpFetchModule();
            if (upFetchModule != null) {
                upFetchModule.setUpFetching(false);
            }

            // loadMoreFail is called only for a failed first load; a failed up-fetch just clears
            // its flag so it can be tried again.
            if (isFirst) {
                this.getMAdapter().loadMoreFail();
            }
        }

    }

    @Override
    public void getReplyDataSuccess(ArrayList<QuestionDetailsBean.QuestionDetailsBO> questionDetailList) {
        // New replies are appended at the end, and an empty list is ignored. A full refresh
        // follows only if items were already present. For example, 3 existing + 2 new gives 5 > 2,
        // so it refreshes; 0 existing + 2 new gives 2 > 2, which is false.
        if (this.getMAdapter() != null && questionDetailList.size() > 0) {
            this.getMAdapter().addData(questionDetailList);
            if (this.getMAdapter().getData().size() > questionDetailList.size()) {
                this.getMAdapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * This and the following DiaryVisitorView callbacks do nothing on this screen.
     */
    @Override
    public void deleteSuccess(long diaryId) {
    }

    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {
    }

    @Override
    public void likeSuccess(long diaryId) {
    }

    @Override
    public void cancelLikeSuccess(long diaryId) {
    }

    @Override
    public void visitorLogin() {
    }

    @Override
    public void replySuccess(long diaryId, ReplyBO replyBO) {
    }

    @Override
    public void shareSuccess(long diaryId) {
    }

    /**
     * The description comes from the first certificate's desc passed through
     * StringUtils.replaceRemainBlank. If there are no certificates, categoryAlias is used when
     * non-empty; otherwise it is an empty string. The avatar URL is first converted by
     * OssImageUtils.getWebp.
     */
    private void bindSpUser(StudyDiaryUserBO spUser) {
        ImageLoadUtils.loadCircleAvatarImageView(this, OssImageUtils.getWebp(spUser.avatar), (ImageView) _$_findCachedViewById(ViewIds.iv_avatar));
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_name);
        textView.setText(spUser.nickname);
        String desc;
        if (spUser.getAuthenticationInfo() != null && spUser.getAuthenticationInfo().getCertList() != null && spUser.getAuthenticationInfo().getCertList().size() > 0) {
            desc = StringUtils.replaceRemainBlank(((IdentificationBean.Detail) spUser.getAuthenticationInfo().getCertList().get(0)).getDesc());
        } else if (!TextUtils.isEmpty(spUser.categoryAlias)) {
            desc = spUser.categoryAlias;
        } else {
            desc = "";
        }

        textView = (TextView) _$_findCachedViewById(ViewIds.tv_desc);
        textView.setText(desc);
    }

    @Override
    protected void onDestroy() {
        // The presenter's onDestroy runs before detachView, then the reference is cleared before
        // super.onDestroy.
        if (this.eventPresenter != null) {
            if (this.eventPresenter != null) {
                this.eventPresenter.onDestroy();
            }

            if (this.eventPresenter != null) {
                this.eventPresenter.detachView();
            }

            this.eventPresenter = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * These M-prefixed accessors expose the shared state to code outside this class.
     * getMQuestionRoomId and getQuestionRoomId return the same field.
     */
    public final boolean getMIsEnd() {
        return this.isEnd;
    }

    public final void setMIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public final int getMQuestionRoomId() {
        return this.questionRoomId;
    }

    public final void setMQuestionRoomId(int questionRoomId) {
        this.questionRoomId = questionRoomId;
    }

    public final long getMTailID() {
        return this.tailId;
    }

    public final void setMTailID(long tailId) {
        this.tailId = tailId;
    }

    public final QuestionDetailsBean.ShareContent getMShareContent() {
        return this.shareContent;
    }

    public final void setMShareContent(QuestionDetailsBean.ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public final StudyDiaryUserBO getSpUser() {
        return this.spUser;
    }

    public final void setSpUser(StudyDiaryUserBO spUser) {
        this.spUser = spUser;
    }

    public final int getQuestionRoomId() {
        return this.questionRoomId;
    }

    /**
     * A missing extra gives room id 0.
     */
    public final void parseIntent() {
        this.questionRoomId = this.getIntent().getIntExtra("questionRoomId", 0);
    }

    /**
     * Without shareContent, ForwardingActivity is still started, with a null forward_data extra.
     * With it, the user fields and cover URL may each be null. The literal values 22 and 0 are
     * passed unchanged to ForwardDataBuilder.
     */
    final void share() {
        Serializable forwardData = null;
        if (this.shareContent != null) {
            String roomId = String.valueOf(this.questionRoomId);
            StudyDiaryUserBO user = this.spUser;
            String authInfo1 = user != null ? user.getauthenticationInfo1() : null;
            user = this.spUser;
            String authInfo2 = user != null ? user.getauthenticationInfo2() : null;
            ImageBO cover = this.shareContent.getCover();
            String coverUrl = cover != null ? cover.getUrl() : null;
            forwardData = ForwardDataBuilder.serviceFormatForwardData(
                    null,
                    22,
                    roomId,
                    authInfo1,
                    authInfo2,
                    "实时答疑",
                    coverUrl,
                    this.shareContent.getSticker(),
                    0, this.shareContent.getDes(),
                    this.shareContent.getStartTime(),
                    this.shareContent.getEndTime());
        }

        Intent intent = new Intent(this, ForwardingActivity.class);
        intent.putExtra("forward_data", forwardData);
        this.startActivity(intent);
    }

    /**
     * The KProperty entry is read but not used; the dialog comes from the Lazy delegate, built on
     * the first call.
     */
    final ReportDlg getReportDlg() {
        Lazy delegate = this.reportDlgDelegate;
        KProperty property = $$delegatedProperties[1];
        return (ReportDlg) delegate.getValue();
    }

    /**
     * Every getMAdapter() call, including the repeated ones in getDataSuccess, returns the single
     * lazily built adapter.
     */
    final QuestionDetailsAdapter getMAdapter() {
        Lazy delegate = this.adapterDelegate;
        KProperty property = $$delegatedProperties[0];
        return (QuestionDetailsAdapter) delegate.getValue();
    }

    /**
     * Index 0 describes the adapter property and index 1 the report dialog; the two getters above
     * read these entries only by index.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnsweringRoomActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/qa/adapter/QuestionDetailsAdapter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnsweringRoomActivity.class), "mReportDlg", "getMReportDlg()Lcom/ixveno/lightlibrary/widget/report/ReportDlg;"))};

    /**
     * Map from view id to the View found for it, created on the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * After clearing, each id is looked up with findViewById again on its next request.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * A found view is cached under its id. A null result is also stored, but the get returns null
     * again, so ids with no view are looked up each time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }


}
