/*
 * Turns diary actions into DiaryActionHandler calls, popups or started activities, and sends their
 * results back to DiaryView. Results come by two paths: event-bus messages handled in
 * onReceiveEvent, and broadcasts caught by a DiaryStatusReceiver that onCreate registers and
 * onDestroy removes. Like, delete, report and item-reply stop when LoginUtils2.login returns true.
 * Reply, delete and report show a network toast and stop when offline. Statistics and
 * excellent/search values that the host sets are copied into the intents this class starts.
 */
package com.ixveno.light.activity.diary.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Gravity;

import com.ixveno.light.R;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.action.DiaryActionHandler;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.event.StudyDiaryEvent;
import com.ixveno.lightlibrary.mvp.MvpPresenter;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

public class DiaryPresenter extends MvpPresenter<DiaryView> implements DiaryActionListener {
    /**
     * Sent as STATISTICS_PAGE_NAME to the comment screen and as staticsSource to the forwarding
     * screen. It stays null until setStatisticsPage is called.
     */
    private String statisticsPage;
    private Object statisticsData;
    /**
     * These three hold 0/null until setExcellentData is called, and those defaults are what share
     * and item-reply forward.
     */
    private int excellentID = 0;
    private String excellentName;
    private String searchContent;
    /**
     * Read on every report-dialog show, so changing it affects the next report.
     */
    public boolean fromDiaryDetail=false;

    /**
     * deleteDialog is rebuilt on each delete request. reportDialog is created once and reused.
     */
    private ConfirmPopupWindow deleteDialog;
    private ReportDlg reportDialog;



    /**
     * Created with the presenter, so it can reach the view. onDestroy sets it to null once it is
     * unregistered.
     */
    private BroadcastReceiver statusReceiver = new DiaryStatusReceiver(this);

    @Override
    protected boolean useEventBus() {
        return true;
    }
    @Override
    public void onCreate() {
        // Registers the receiver. onDestroy later unregisters it, and unregistering a receiver
        // that was never registered throws on Android.
        registerStatusReceiver();
    }
    @Override
    public void doLikeEvent(StudyDiaryBO bo, int bundleType) {
        // Only the diary is used; the int argument is not read here.
        if (LoginUtils2.login(view.getAct())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("STUDY_DIARY", bo);
        intent.putExtra("POST_ACTIVITY", bo);
        // Only the extras Bundle is handed over, with the diary under both keys, and the Intent is
        // never started. Like state changes come back through event codes 2000002 and 2000101.
        DiaryActionHandler.getInstance(view.getAct()).doDiaryLikeClick(intent.getExtras());
    }
    @Override
    public void replyEvent(long diaryId, int extra, String otherComment) {
        // Unlike the other actions, replying checks the network but not login.
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        boolean currIsVlogListAct=view.getAct() instanceof VlogListActivity;
        // On the vlog list, nothing opens while the intercom float is showing.
        if(currIsVlogListAct && BaseApplication.isIntercomFloating()){
            //对讲浮窗显示时不打开评论页
            return;
        }
        Intent intent = new Intent();
        // The host stops posting exposure. On the vlog list the details fragment is also marked as
        // replying, and the comment screen gets isWhiteBg false.
        if (view.getAct() instanceof DiaryDetailsActivity) {
            ((DiaryDetailsActivity) view.getAct()).setNeedPostExposure(false);
        }else if(currIsVlogListAct){
            ((VlogListActivity) view.getAct()).setNeedPostExposure(false);
            if(((VlogListActivity) view.getAct()).getVlogDetailsFragment()!=null){
                ((VlogListActivity) view.getAct()).getVlogDetailsFragment().setClickReply(true);
            }
            intent.putExtra("isWhiteBg",false);
        }
        intent.setClass(view.getAct(), StudyDiaryCommentActivity.class);
        // The view's class name identifies the sender. The same diary id is sent under both ID
        // keys.
        intent.putExtra("POST_ACTIVITY", view.getClass().getName());
        intent.putExtra("STUDY_DIARY_ID_O", diaryId);
        intent.putExtra("STUDY_DIARY_ID", diaryId);
        intent.putExtra("STATISTICS_PAGE_NAME", statisticsPage);
        view.getAct().startActivity(intent);
        // Zero resource ids turn off the activity transition animation.
        view.getAct().overridePendingTransition(0, 0);


    }

    @Override
    public void shareEvent(StudyDiaryBO bo, int bundleType) {
        // Shares run without login or network checks. On the vlog list the activity is also
        // flagged as sharing.
        if(view.getAct() instanceof DiaryDetailsActivity) {
            ((DiaryDetailsActivity) view.getAct()).setNeedPostExposure(false);
        }else if(view.getAct() instanceof VlogListActivity){
            ((VlogListActivity) view.getAct()).setNeedPostExposure(false);
            ((VlogListActivity) view.getAct()).setShare(true);
        }
        // bundleType only affects how the forward data is built.
        ForwardShareInfo diaryData = ForwardDataBuilder.diaryFormatForwardData(bo, bundleType);
        Intent forward = new Intent(view.getAct(), ForwardingActivity.class);
        forward.putExtra("forward_data", diaryData);
        forward.putExtra("staticsSource", statisticsPage);
        forward.putExtra("excellentID", excellentID);
        forward.putExtra("excellentName", excellentName);
        forward.putExtra("searchContent", searchContent);

        view.getAct().startActivity(forward);
    }

    @Override
    public void deleteCommonEvent(StudyDiaryBO bo, String type) {
        // Checks run in order: login, then network, then a null diary, which silently does
        // nothing.
        if (LoginUtils2.login(view.getAct())) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        if (bo != null) {
            showDeleteDialog(bo, type);
        }
    }

    @Override
    public void rePortEvent(StudyDiaryBO bo, String source) {
        if (LoginUtils2.login(view.getAct())) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            view.showToast(R.string.err_network_not_available, false);
            return;
        }
        // bo and its author must not be null, since their ids are read without a check.
        showReportDialog(bo.getId(), bo.getAuthor().getId(), bo.getType(), source);
    }

    @Override
    public void onItemReply(StudyDiaryBO obj_bo, ReplyBO obj_reply, StudyDiaryUserBO obj_user, boolean isShowToReply) {
        if (LoginUtils2.login(view.getAct())) {
            return;
        }
        if(view.getAct() instanceof DiaryDetailsActivity){
            ((DiaryDetailsActivity) view.getAct()).setNeedPostExposure(false);
        }else if(view.getAct() instanceof VlogListActivity){
            ((VlogListActivity) view.getAct()).setNeedPostExposure(false);
        }
        Intent intent = new Intent();
        intent.setClass(view.getAct(), StudyDiaryCommentActivity.class);
        intent.putExtra("POST_ACTIVITY", view.getClass().getName());
        // obj_bo must not be null. obj_reply and obj_user are optional.
        intent.putExtra("STUDY_DIARY_ID_O", obj_bo.getId());
        if (obj_reply != null) {
            intent.putExtra("STUDY_DIARY_CACHE_ID", obj_reply.getId());
        }
        if (obj_user != null) {
            intent.putExtra("STUDY_DIARY_USER", obj_user);
            intent.putExtra("SHOW_TO_REPLY", isShowToReply);
            // USER_ID set here can be replaced below when a reply is given.
            if (isShowToReply) {
                intent.putExtra("USER_ID", obj_user.getId());
            }
        }
        if (obj_reply != null) {
            // A reply with replyID > 0 is sent with that replyID and the user's id. Otherwise its
            // own id is sent and USER_ID becomes 0. For example, a reply with id 7 and replyID 0
            // gives STUDY_DIARY_REPLY_ID 7 and USER_ID 0, even when SHOW_TO_REPLY is true.
            if (obj_reply.getReplyID() > 0) {
                intent.putExtra("STUDY_DIARY_REPLY_ID", obj_reply.getReplyID());
                if (obj_user != null) {
                    intent.putExtra("USER_ID", obj_user.getId());
                }
            } else {
                intent.putExtra("USER_ID", 0);
                intent.putExtra("STUDY_DIARY_REPLY_ID", obj_reply.getId());
            }
        }
        intent.putExtra("STATISTICS_PAGE_NAME", statisticsPage);
        intent.putExtra("excellentID", excellentID);
        intent.putExtra("excellentName", excellentName);
        intent.putExtra("searchContent", searchContent);
        view.getAct().startActivity(intent);
        view.getAct().overridePendingTransition(0, 0);
    }
    @Override
    public void onReceiveEvent(EventMessage event) {
        // Base handling runs first. Subclasses call this before their own codes.
        super.onReceiveEvent(event);
        int code = event.getCode();
        switch (code) {
            case 2000002:
                // Like codes are acted on only for StudyDiaryEvent instances. Other event types
                // with the same code are ignored.
                if (event instanceof StudyDiaryEvent) {
                    long diaryID = ((StudyDiaryEvent) event).getStudyDuaryId();
                    view.likeSuccess(diaryID);
                }
                break;
            case 2000101:
                if (event instanceof StudyDiaryEvent) {
                    long diaryID = ((StudyDiaryEvent) event).getStudyDuaryId();
                    view.cancelLikeSuccess(diaryID);
                }
                break;
            case 1009:
                // The event data must be a Long. Anything else fails on the cast or on unboxing
                // null.
                long shareId= (long) event.getData();
                view.shareSuccess(shareId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check plus clearing the field makes a second onDestroy call do nothing.
        if (statusReceiver != null) {
            view.getAct().unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
    }
    //ui
    private void showReportDialog(long relateID, int reportedID, int diaryType, String from) {
        // Type 2 and relate type 0 are set once, at creation. The fields below are set again on
        // every call so the reused dialog shows the current diary.
        if (reportDialog == null) {
            reportDialog = new ReportDlg(view.getAct());
            reportDialog.setType(2);
            reportDialog.setRelateType(0);
        }
        reportDialog.setFromDiaryDetail(fromDiaryDetail);
        // Diary type 12 maps to dialog diary type 1. Every other type maps to 0.
        if (diaryType == 12) {
            reportDialog.setDiaryType(1);
        } else {
            reportDialog.setDiaryType(0);
        }
        reportDialog.setReportedUserID(reportedID);
        // The id is sent as a decimal string; for example, 42 becomes "42".
        reportDialog.setRelateID(relateID + "");
        reportDialog.show();
    }

    private void registerStatusReceiver() {
        IntentFilter filter = new IntentFilter();
        // DiaryStatusReceiver acts on only some of these actions. For the rest it only dismisses
        // loading.
        filter.addAction("lightBROADCAST_STUDY_DIARY_REPORT_FAIL");
        filter.addAction("lightBROADCAST_STUDY_DIARY_REPORT_SUCCESS");
        filter.addAction("lightBROADCAST_STUDY_DIARY_REPLY_SUCCESS");
        filter.addAction("lightBROADCAST_POST_DK_SUCCESS");
        filter.addAction("lightBROADCAST_POST_DYNAMICS_SUCCESS");
        filter.addAction("lightBROADCAST_STUDY_DIARY_DEL_FAIL");
        filter.addAction("lightBROADCAST_STUDY_DIARY_DEL_SUCCESS");
        filter.addAction("lightBROADCAST_STUDY_DIARY_HAS_DEL");
        // From API 33 the NOT_EXPORTED flag limits delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            view.getAct().registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            view.getAct().registerReceiver(statusReceiver, filter);
        }
    }
    private void showDeleteDialog(StudyDiaryBO diaryBO,String type) {
        // The title uses vlog_del_tip for type 12 and study_diary_del_tip for every other type.
        deleteDialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder.Companion.init(view.getAct())
                .setTitle(view.getAct().getString(diaryBO.getType()==12?R.string.vlog_del_tip:R.string.study_diary_del_tip))
                .setConfirmListener(() -> {
                    // Loading shown here is dismissed by DiaryStatusReceiver when any registered
                    // broadcast arrives.
                    view.showLoading();
                    Intent intent = new Intent();
                    intent.putExtra("STUDY_DIARY_ID", diaryBO.getId());
                    intent.putExtra("POST_ACTIVITY", view.getClass().getName());
                    DiaryActionHandler.getInstance(view.getAct()).delStudyDiary(intent.getExtras());
                    // The listener is a Kotlin function type, so Java must return null for Unit.
                    return null;
                }).build();
        // Centered over the view's root view, which must be attached to a window.
        deleteDialog.showAtLocation(view.getRootView(), Gravity.CENTER, 0, 0);
    }
    //other
    public void setStatisticsPage(String page) {
        statisticsPage = page;
    }
    public String getStatisticsPage() {
        return statisticsPage;
    }
    public void setStatisticsData(Object obj) {
        statisticsData = obj;
    }
    /**
     * Stores the values forwarded by share and item-reply; call it before those actions.
     */
    public void setExcellentData(int excellentID, String excellentName, String searchContent) {
        this.excellentID = excellentID;
        this.excellentName = excellentName;
        this.searchContent = searchContent;
    }

    public String getExcellentName() {
        return excellentName;
    }

    public int getExcellentID() {
        return excellentID;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
