/*
 * Shows a screen for sharing one ForwardShareInfo item, either to in-app contacts or through
 * external share SDKs, and records each completed forward. init reads the Intent extras (or builds
 * the data from PARAMS_JSON) and derives contentType, plus an IM message or an image path for some
 * types. initViews maps contentType to shareChannel, and setListeners wires up the search box, the
 * contacts view and ContactsHelper callbacks, so onCreate must run init first. When the contacts
 * view calls forwarding, contentType picks one forward* method. That method sends messages or
 * invites to the selected contacts, calls recordForwarding, clears search state and finishes.
 * External share results arrive through the Weibo callbacks, onActivityResult, the registered
 * broadcast receiver and the event bus, and are reported to EventTracker.
 */
package com.ixveno.light.share.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.attachment.LiveRoomAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ixveno.light.R;
import com.ixveno.light.share.BitmapUtils;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.share.ShareHelper;
import com.ixveno.light.share.bean.Contacts;
import com.ixveno.light.share.widget.ContactsOperationView;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.ContactsHelper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.api.share.FeedForwardManager;
import com.ixveno.lightlibrary.api.share.ShareDataManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;
import com.ixveno.lightlibrary.share.bean.ShareTypeBean;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the load listener for ContactsHelper, the operation listener for ContactsOperationView
 * and the Weibo share callback, so the results of all three come back to this one activity.
 */
public class ForwardingActivity extends BaseActivity implements ContactsHelper.OnContactsLoad,
        ContactsOperationView.ContactsOperationListener, WbShareCallback {
    /**
     * Extra key written by launch and read in init; its value must be a Serializable
     * ForwardShareInfo.
     */
    public static final String EXTRA_FORWARD_DATA = "forward_data";

    /**
     * Null when neither the extra nor PARAMS_JSON supplies data; initViews, forwarding,
     * recordForwarding and the share2* methods return early in that case.
     */
    ForwardShareInfo forwardData;
    private WbShareHandler weiboShareHandler;
    IWXAPI wxApi;
    /**
     * The same listener is passed to every QQ share call and to Tencent.onActivityResultData, so
     * the share and its later result reach one object.
     */
    private IUiListener qqListener;
    private BroadcastReceiver shareReceiver;
    /**
     * Set from contentType in initViews and passed to recordForwarding after a Weibo share
     * succeeds; it stays null for types the switch does not list, such as 18.
     */
    String shareChannel;
    String shareMedium;//分享渠道：weixin、weixinCircle、qq、qqZone、weibo
    /**
     * Copied once from forwardData in init; it stays 0 when forwardData is null, so every later
     * switch on it falls through to its default.
     */
    private int contentType;

    /**
     * Only assigned for content types 9, 14 and 15, where init saves the target image to external
     * storage.
     */
    private String imagePath;
    EditText searchEdit;
    View clearSearchView;
    private RxPermissions permissionRequester;
    private ContactsOperationView contactsView;
    /**
     * The first onResume only clears this flag; the initial list comes from onContactsLoadSuccess,
     * and later resumes refresh the list.
     */
    private boolean firstRefreshView = true;
    /**
     * init may take this from the staticsSource extra, but onResume overwrites it from the
     * application on every resume.
     */
    String fromPage = "";//从哪里跳转至此
    private String excellentName;
    private int excellentId = 0;
    /**
     * Holds a camera only while isHasVivoCameraPermission runs; both of its paths release it and
     * reset it to null.
     */
    private Camera camera;
    private String searchContent;

    @Override
    public String getTag() {
        // The same page text is passed as the page argument in every EventTracker call made here.
        return "分享页";
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true subscribes the activity to the event bus, which is how onReceiveEvent
        // receives forward and message-result events.
        return true;
    }

    /**
     * start
     */
    public static void launch(Context context, ForwardShareInfo forwardData) {
        // Only the forward data extra is set, so init falls back to the application's fromPage and
        // leaves excellentId at 0 and excellentName and searchContent at null.
        context.startActivity(new Intent(context, ForwardingActivity.class)
                .putExtra(EXTRA_FORWARD_DATA, forwardData));
    }

    /**
     * Must run before initViews and setListeners, because both read forwardData and contentType.
     */
    private void init() {
        Intent intent = getIntent();

        // Yields null when the extra is missing; the PARAMS_JSON branch below can still supply
        // data.
        forwardData = (ForwardShareInfo) intent.getSerializableExtra(EXTRA_FORWARD_DATA);
        fromPage = intent.getStringExtra("staticsSource");
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = BaseApplication.app.getFromPage();
        }
        excellentId = intent.getIntExtra("excellentID", 0);
        excellentName = intent.getStringExtra("excellentName");
        searchContent = intent.getStringExtra("searchContent");

        // 通过 PARAMS_JSON 传入的自习室数据
        String params_json = intent.getStringExtra("PARAMS_JSON");
        // PARAMS_JSON replaces any forwardData from the extra with a study-room share; optString
        // returns "" for missing keys, so {"roomId":"12"} builds data with an empty cover, room
        // name and creator fields. On a JSONException, the earlier forwardData is kept.
        if (!StringUtils.isEmpty(params_json)) {
            try {
                JSONObject jsonObject = new JSONObject(params_json);
                forwardData = ForwardDataBuilder.SpResourcesStudyRoomFormatForwardData(jsonObject.optString("roomId"),
                        jsonObject.optString("cover"),
                        jsonObject.optString("roomName"),
                        jsonObject.optString("timeDesc"),
                        jsonObject.optString("creatorAvater"),
                        jsonObject.optString("creatorName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // An early return here leaves weiboShareHandler, wxApi and qqListener null; the share
        // entry points check forwardData before they use them.
        if (forwardData == null) {
            return;
        }

        // For types 9, 15 and 14, the target URL image is saved under a file name made from the
        // current time in milliseconds, and imagePath is resolved from the same name under the
        // external "timing" folder.
        if (forwardData.getContentForwardingType() == 9 || forwardData.getContentForwardingType() == 15
                || forwardData.getContentForwardingType() == 14) {
            String fName = "" + System.currentTimeMillis();
            BitmapUtils.setImageBitmap3(forwardData.getTargetURL(), fName);
            imagePath = BitmapUtils.getPath(Environment.getExternalStorageDirectory() + "/timing/" + fName);
        }

        contentType = forwardData.getContentForwardingType();
        // The live-room attachment is built from the original title before the title is rewritten
        // below, so the chat card keeps the plain room name while external shares use the
        // invitation sentence.
        if (contentType == 18) {//直播间
            LiveRoomAttachment attachment = new LiveRoomAttachment();
            attachment.setCustomMessageType(17);
            attachment.setRoomTitle(forwardData.getTitle());
            attachment.setRoomId(String.valueOf(forwardData.getResourceID()));
            attachment.setRoomHolderAvatar(forwardData.getImageURL());
            IMMessage message = MessageBuilder.createCustomMessage(null, null, BaseApplication.app.getResources()
                    .getString(R.string.str_update_version), attachment);
            // forwardWithMessage reads this message through getIMMessage; without it,
            // forwardLiveRoom would return without sending anything.
            forwardData.imMessage = message;
            String title = "我正在\"" + forwardData.getTitle() + "\"学习，快来加入和我一起学~";
            forwardData.setTitle(title);
        }

        // The share SDK handles are created only after forwardData is known to be present.
        weiboShareHandler = new WbShareHandler(this);
        weiboShareHandler.registerApp();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        qqListener = new QqShareListener(this);

    }

    /**
     * The views are looked up before the null check because setListeners uses searchEdit,
     * clearSearchView and contactsView even when forwardData is null.
     */
    private void initViews() {
        permissionRequester = new RxPermissions(this);
        searchEdit = findViewById(R.id.et_search);
        clearSearchView = findViewById(R.id.iv_reset_forward_search);
        contactsView = findViewById(R.id.contacts_operation_layout);
        if(forwardData==null){
            return;
        }
        // shareChannel is only used as the record type after a Weibo success; in-app forwards pick
        // their own type in forwarding, for example "chat" for types 20 to 27.
        switch (contentType) {
            case 1:
            case 2://系列课
            case 9:
            case 13:
                shareChannel = "group";
                break;
            case 3://动态
                shareChannel = "feed";
                break;
            case 4://动态评论
                shareChannel = "feedReply";
                break;
            case 5:
                shareChannel = "chat";
                break;
            case 11:
                shareChannel = "pj";
                break;
            case 12:
                shareChannel = "archive";
                break;
            case 14:
                shareChannel = "sleep";
                break;
            case 15:
                shareChannel = "wakeup";
                break;
            case 16:
                shareChannel = "learningStory";
                break;
            case 17:
                shareChannel = "activity";
                break;
            case 19:
                shareChannel = "game";
                break;
            case 20:
                shareChannel = "freeLive";
                break;
            case 21:
                shareChannel = "payLive";
                break;
            case 22:
                shareChannel = "questionRoom";
                break;
            case 23:
            case 24:
            case 25:
                shareChannel = "album";
                break;
            case 26:
                shareChannel = "learningRoom";
                break;
            case 27:
                shareChannel = "TREE_HOLE";
                break;
            default:
                break;
        }

        // Gives the contacts view the data and the source page it needs to show the item and to
        // report clicks.
        contactsView.setForwardData(forwardData, fromPage);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_forwarding);
        setStatusBarColor(Color.parseColor("#313131"));

        init();
        initViews();
        setListeners();
        loadData();

        // The receiver is registered last and kept in shareReceiver, so onDestroy unregisters it
        // only once it exists.
        registerShareReceiver();
    }

    @Override
    public void onDestroy() {
        // releaseSearch runs here as well as on each finish path, so the ContactsHelper search
        // state is reset however the screen closes.
        BroadcastReceiver receiver = shareReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        releaseSearch();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is neither stored nor read, so the data from the first launch stays in
        // use.
        super.onNewIntent(intent);
    }

    private void loadData() {

    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        if (message.getCode() == EventCodes.EVENT_FORWARD_EDIT) {
            releaseSearch();
            finish();
        } else if (message.getCode() == EventCodes.EVENT_SHARE_SCUCCESS_YUNXIN) {
            if (message.getData() instanceof IMMessage) {
                String sessionId = ((IMMessage) message.getData()).getSessionId();
                // P2P sessions carry this prefix because forwardWithMessage sends to
                // "timing_test_" plus the contact id; removing it gives the plain contact id.
                if (sessionId.contains("timing_test_")) {
                    sessionId = sessionId.replace("timing_test_", "");
                }
                IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(sessionId);
                String targetId = imTeam != null ? String.valueOf(imTeam.getGroupID()) : sessionId;
                EventTracker.pageClickEvent(fromPage, "分享页", "最近聊天",
                        forwardData.getStatisticsId(), targetId, "", "", "成功");
            }
        } else if (message.getCode() == EventCodes.EVENT_SHARE_FAIL_YUNXIN) {
            if (message.getData() instanceof IMMessage) {
                String sessionId = ((IMMessage) message.getData()).getSessionId();
                if (sessionId.contains("timing_test_")) {
                    sessionId = sessionId.replace("timing_test_", "");
                }
                IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(sessionId);
                String targetId = imTeam != null ? String.valueOf(imTeam.getGroupID()) : sessionId;
                EventTracker.pageClickEvent(fromPage, "分享页", "最近聊天",
                        forwardData.getStatisticsId(), targetId, "", "", "失败");
            }
        } else if (message.getCode() == EventCodes.EVENT_SHARE_EXCEPTION_YUNXIN && message.getData() instanceof IMMessage) {
            String sessionId = ((IMMessage) message.getData()).getSessionId();
            if (sessionId.contains("timing_test_")) {
                sessionId = sessionId.replace("timing_test_", "");
            }
            IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(sessionId);
            String targetId = imTeam != null ? String.valueOf(imTeam.getGroupID()) : sessionId;
            EventTracker.pageClickEvent(fromPage, "分享页", "最近聊天",
                    forwardData.getStatisticsId(), targetId, "", "", "报错");
        }
    }

    @Override
    public void onResume() {
        // The first resume only flips the flag because the list is filled once contacts load;
        // later resumes, for example after returning from an external share app, refresh the list.
        if (isFirstRefreshView()) {
            setFirstRefreshView(false);
        } else {
            contactsView.refreshContactsLv();
        }

        fromPage = BaseApplication.app.getFromPage();

        super.onResume();
    }

    public boolean isFirstRefreshView() {
        return firstRefreshView;
    }

    public void setFirstRefreshView(boolean firstRefreshView) {
        this.firstRefreshView = firstRefreshView;
    }

    public Camera getCamera() {
        Camera camera = this.camera;
        // Reuses the held camera when there is one; otherwise it opens a new one, which the caller
        // must release.
        return camera == null ? Camera.open() : camera;
    }

    /**
     * vivo 机型通过 Camera 的 mHasPermission 字段判断是否有相机权限
     */
    public boolean isHasVivoCameraPermission() {
        // Reads the private mHasPermission field of the camera object by reflection, then releases
        // the camera before returning. Any exception, such as a missing field or a camera that
        // fails to open, is treated as permission granted and returns true.
        try {
            camera = getCamera();
            Field hasPermissionField = camera.getClass().getDeclaredField("mHasPermission");
            hasPermissionField.setAccessible(true);
            Boolean hasPermission = (Boolean) hasPermissionField.get(camera);
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return hasPermission;
        } catch (Exception e) {
            e.printStackTrace();
            if (camera != null) {
                camera.release();
            }
            camera = null;
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ results go to the Tencent SDK with qqListener. Every other result is first offered to
        // the Weibo handler whatever its result code, and only reaches super when it is RESULT_OK.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        } else {
            if (weiboShareHandler != null) {
                weiboShareHandler.doResultIntent(data, this);
            }

            if (resultCode != RESULT_OK) {
                return;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onWbShareSuccess() {
        // The tracking event reads the application's current fromPage instead of the field, as the
        // other Weibo callbacks do.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页",
                "微博", forwardData.getStatisticsId(), "", "", "", "成功");
        // The record holds a single target of type "weibo" with relateIDList "0" and uses
        // shareChannel as its type, so an unmapped content type records nothing.
        ArrayList<ShareTypeBean> shareBeans = new ArrayList<>();
        ShareTypeBean bean = new ShareTypeBean();
        bean.setType("weibo");
        bean.setRelateIDList("0");
        shareBeans.add(bean);

        recordForwarding(shareChannel, forwardData.getResourceID(),
                JsonUtils2.parseListToJson(shareBeans));
        showToast(R.string.share_success, true);

        releaseSearch();
        finish();
    }

    @Override
    public void onWbShareCancel() {
        Log.e("test", "onWbShareCancel:" + this);
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页",
                "微博", forwardData.getStatisticsId(), "", "", "", "取消");
        releaseSearch();
        finish();
    }

    @Override
    public void onWbShareFail() {
        // A failure shows a toast and tracks the event but records nothing.
        showToast(R.string.share_fail, false);
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "分享页",
                "微博", forwardData.getStatisticsId(), "", "", "", "失败");
        releaseSearch();
        finish();
    }

    private void forwardFeed(List<Contacts> contacts) {
        // Feeds are sent as a normal forwarded message and recorded under the type "feed".
        forwardWithMessage(new ArrayList<ShareTypeBean>(), "feed", contacts, false);
    }

    /**
     * Sends a team invite carrying forwardData's team id to each selected contact: teamType 0 goes
     * out as P2P, 1 to 3 as Team, and other values are skipped and not recorded. Friends are
     * recorded by contact id and groups by group id, so a friend "a" plus a team contact with
     * groupID 17 gives friend "a" and group "17".
     */
    private void forwardByTeamInvite(List<Contacts> contacts) {
        IMMessage message = forwardData.getIMMessage();
        // Without an IM message the method returns before sending or recording anything, and the
        // screen stays open.
        if (message == null) {
            return;
        }

        List<String> friendIds = new ArrayList<>();
        List<String> groupIds = new ArrayList<>();

        for (Contacts contact : contacts) {
            if (contact.isSelected()) {
                int teamType = contact.getTeamType();
                if (teamType == 0) {
                    friendIds.add(contact.getId());
                    IMUtils.getInstance().sendTeamInvited(contact.getId(), SessionTypeEnum.P2P,
                            message, forwardData.getTeamID());
                } else if (teamType > 0 && teamType < 4) {
                    groupIds.add(contact.getGroupID() + "");
                    IMUtils.getInstance().sendTeamInvited(contact.getId(), SessionTypeEnum.Team,
                            message, forwardData.getTeamID());
                }
            }
        }
        // A bean is added only for a non-empty id list; with nothing selected, an empty list is
        // still recorded under "group".
        ArrayList<ShareTypeBean> shareBeans = new ArrayList<>();
        if (friendIds.size() > 0) {
            ShareTypeBean shareTypeBean = new ShareTypeBean();
            shareTypeBean.setType("friend");
            shareTypeBean.setRelateIDList(StringUtils.parseStringList2Str(friendIds));
            shareBeans.add(shareTypeBean);
        }
        if (groupIds.size() > 0) {
            ShareTypeBean shareTypeBean = new ShareTypeBean();
            shareTypeBean.setType("group");
            shareTypeBean.setRelateIDList(StringUtils.parseStringList2Str(groupIds));
            shareBeans.add(shareTypeBean);
        }

        recordForwarding("group", forwardData.getResourceID(),
                JsonUtils2.parseListToJson(shareBeans));
        showToast(R.string.share_success, true);

        hideKeyboard();
        releaseSearch();
        finish();
    }

    /**
     * Records the selected contacts under the given type and checks whether one of them is the
     * session the message came from. A friend matches when "timing_test_" plus its id equals that
     * session id, and a team matches its contact id directly. For example, session "timing_test_7"
     * and friend id "7" lead to RESULT_OK.
     */
    private void forwardToSessions(List<Contacts> contacts, String type) {
        IMMessage message = forwardData.getIMMessage();
        if (message == null) {
            return;
        }

        String curSessionId = message.getSessionId();
        boolean containsCurSession = false;

        List<ShareTypeBean> shareBeans = new ArrayList<>();
        List<String> friendIds = new ArrayList<>();
        List<String> groupIds = new ArrayList<>();

        for (Contacts contact : contacts) {
            if (contact.isSelected()) {
                int teamType = contact.getTeamType();
                if (teamType == 0) {
                    friendIds.add(contact.getId());
                    if (("timing_test_" + contact.getId()).equals(curSessionId)) {
                        containsCurSession = true;
                    }
                } else if (teamType > 0 && teamType < 4) {
                    groupIds.add(contact.getGroupID() + "");
                    if (contact.getId().equals(curSessionId)) {
                        containsCurSession = true;
                    }
                }
            }
        }

        if (friendIds.size() > 0) {
            ShareTypeBean shareTypeBean = new ShareTypeBean();
            shareTypeBean.setType("friend");
            shareTypeBean.setRelateIDList(StringUtils.parseStringList2Str(friendIds));
            shareBeans.add(shareTypeBean);
        }
        if (groupIds.size() > 0) {
            ShareTypeBean shareTypeBean = new ShareTypeBean();
            shareTypeBean.setType("group");
            shareTypeBean.setRelateIDList(StringUtils.parseStringList2Str(groupIds));
            shareBeans.add(shareTypeBean);
        }

        recordForwarding(type, forwardData.getResourceID(),
                JsonUtils2.parseListToJson(shareBeans));

        // RESULT_OK is set only when the current session was among the targets; otherwise the
        // result is left as it was.
        if (containsCurSession) {
            setResult(RESULT_OK);
        }

        showToast(R.string.share_success, true);

        hideKeyboard();
        releaseSearch();
        finish();
    }

    /**
     * 转发消息给选中的联系人并记录
     */
    private void forwardWithMessage(ArrayList<ShareTypeBean> shareBeans, String forwardType,
                                    List<Contacts> contacts, boolean isShareExcellent) {
        IMMessage message = forwardData.getIMMessage();
        if (message == null) {
            return;
        }

        String curSessionId = message.getSessionId();

        StringBuilder forwardSessionIds = new StringBuilder();
        List<String> friendIds = new ArrayList<>();
        List<String> groupIds = new ArrayList<>();

        // Each selected contact gets the same message through sendForWordMsg: friends with session
        // "timing_test_" plus their id, teams 1 to 3 with their contact id. The matching success
        // and failure events are handled in onReceiveEvent.
        for (Contacts contact : contacts) {
            if (contact.isSelected()) {
                int teamType = contact.getTeamType();
                if (teamType == 0) {
                    forwardSessionIds.append(contact.getId());
                    friendIds.add(contact.getId());
                    if (("timing_test_" + contact.getId()).equals(curSessionId)) {
                    }

                    IMUtils.getInstance().sendForWordMsg(this, contact.getId(), SessionTypeEnum.P2P, message, "timing_test_" + contact.getId());
                } else if (teamType > 0 && teamType < 4) {
                    forwardSessionIds.append(contact.getGroupID());
                    groupIds.add(contact.getGroupID() + "");
                    if (contact.getId().equals(curSessionId)) {
                    }

                    IMUtils.getInstance().sendForWordMsg(this, contact.getId(), SessionTypeEnum.Team, message, contact.getId());
                }
            }
        }

        if (friendIds.size() > 0) {
            ShareTypeBean shareTypeBean = new ShareTypeBean();
            shareTypeBean.setType("friend");
            shareTypeBean.setRelateIDList(StringUtils.parseStringList2Str(friendIds));
            shareBeans.add(shareTypeBean);
        }
        if (groupIds.size() > 0) {
            ShareTypeBean shareTypeBean = new ShareTypeBean();
            shareTypeBean.setType("group");
            shareTypeBean.setRelateIDList(StringUtils.parseStringList2Str(groupIds));
            shareBeans.add(shareTypeBean);
        }

        // The record type comes from the caller; for content types 17 and 19 it is "", which the
        // empty-type check in recordForwarding stops before any record is made.
        recordForwarding(forwardType, forwardData.getResourceID(), JsonUtils2.parseListToJson(shareBeans));

        showToast(R.string.share_success, true);

        hideKeyboard();
        releaseSearch();
        finish();
    }

    /**
     * 转发学习故事
     */
    private void forwardLearningStory(List<Contacts> contacts) {
        forwardWithMessage(new ArrayList<ShareTypeBean>(), "learningStory", contacts, false);
    }

    /**
     * 转发直播间
     */
    private void forwardLiveRoom(List<Contacts> contacts) {
        // The live-room message was built in init for content type 18; this method only chooses
        // the "liveRoom" record type.
        forwardWithMessage(new ArrayList<ShareTypeBean>(), "liveRoom", contacts, false);
    }

    /**
     * Checks the network first and shows the loading view; the share data then arrives
     * asynchronously through ShareDataCallback, which holds this activity.
     */
    private void shareLearningStory(long resourceID) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        showLoading();
        ShareDataManager.obtain().getLearningStoryShareData(resourceID,
                new ShareDataCallback(this));
    }

    static void searchContacts(ForwardingActivity activity, String content) {
        // Static entry point that runs filterContacts on the given activity.
        activity.filterContacts(content);
    }

    /**
     * Trims the query, and a null or blank query clears the filter; for example, "  ab " searches
     * "ab". The view is then told whether the query is empty, so it can show the full list.
     */
    void filterContacts(String content) {
        if (content != null) {
            content = content.trim();
        }

        if (TextUtils.isEmpty(content)) {
            ContactsHelper.getInstance().qwertySearch(null);
        } else {
            ContactsHelper.getInstance().qwertySearch(content);
        }

        contactsView.updateContactsList(TextUtils.isEmpty(content));
    }

    @Override
    public void onContactsLoadSuccess() {
        // Resets the search to no query so the freshly loaded list is shown unfiltered before the
        // view updates.
        ContactsHelper.getInstance().qwertySearch(null);
        contactsView.contactsLoadSuccess();
    }

    @Override
    public void onContactsLoadFailed() {
        contactsView.contactsLoadFailed();
    }

    @Override
    public void forwarding(List<Contacts> contacts) {
        if(forwardData==null){
            return;
        }
        switch (contentType) {
            case 1:
            case 2://系列课
            case 13:
                forwardByTeamInvite(contacts);
                break;
            case 3://动态
                forwardFeed(contacts);
                break;
            case 4://动态评论
                forwardWithMessage(new ArrayList<ShareTypeBean>(), "feedReply", contacts, false);
                break;
            case 5:
                forwardWithMessage(new ArrayList<ShareTypeBean>(), "chat", contacts, true);
                break;
            case 9:
                forwardToSessions(contacts, "group");
                break;
            case 14:
                forwardToSessions(contacts, "sleep");
                break;
            case 15:
                forwardToSessions(contacts, "wakeup");
                break;
            case 16:
                forwardLearningStory(contacts);
                break;
            case 17:
            case 19:
                forwardWithMessage(new ArrayList<ShareTypeBean>(), "", contacts, false);
                break;
            case 18:
                forwardLiveRoom(contacts);
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                forwardWithMessage(new ArrayList<ShareTypeBean>(), "chat", contacts, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setListeners() {
        // Listeners are created with a reference to this activity rather than as anonymous
        // classes.
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        // Content types 8, 10, 11 and 12 get no text watcher, so typing does not filter contacts
        // for them; the focus and clear listeners are still attached.
        if (contentType != 8
                && contentType != 10
                && contentType != 12
                && contentType != 11) {
            searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        }

        searchEdit.setOnFocusChangeListener(new InputFocusListener(this));
        clearSearchView.setOnClickListener(new CancelInputListener(this));
        contactsView.setOnContactsOperationView(this);

        NestedScrollView scrollView = contactsView.findViewById(R.id.scrollview);
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        // Sets this activity as the listener on the shared ContactsHelper instance, which reports
        // through onContactsLoadSuccess and onContactsLoadFailed.
        ContactsHelper.getInstance().setOnContactsLoad(this);
    }

    private void registerShareReceiver() {
        // Listens for share and post results broadcast under these four action names; the receiver
        // is given this activity to act on them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_WX_SHARE_SUCCESS");
        filter.addAction("lightBROADCAST_WX_SHARE_FAIL");
        filter.addAction("lightBROADCAST_POST_DYNAMICS_SUCCESS");
        filter.addAction("lightBROADCAST_POST_DK_SUCCESS");

        shareReceiver = new ShareResultReceiver(this);
        registerReceiver(shareReceiver, filter);
    }

    @Override
    public void share2Wechat() {
        // shareMedium is set before the null check so the medium is known to any later code that
        // reads it. Share type 2 sends only an image. Content type 16 first fetches learning-story
        // data asynchronously, and anything else is shared as a web page; scene 0 here versus 1 in
        // share2Moment selects chat versus moments.
        shareMedium = "weixin";
        if (forwardData == null) {
            return;
        }
        if (2 == forwardData.getShareType()) {
            ShareHelper.shareImage2Weixin(BaseApplication.app, this,
                    forwardData.getImageURL(), wxApi, 0, "");
        } else {
            if (forwardData.getContentForwardingType() == 16) {
                shareLearningStory(forwardData.getResourceID());
            } else {
                ShareHelper.shareWeb2Weixin(BaseApplication.app, this, forwardData.getImageURL(),
                        forwardData.getMiniProgramTitle(), forwardData.getDescription(),
                        forwardData.getTargetURL(), wxApi, 0, "");
            }
        }
    }

    @Override
    public void share2QQ() {
        // QQ follows the same rule: share type 2 sends the image URL, and anything else sends a
        // web page with title, description and target URL, with the result going to qqListener.
        shareMedium = "qq";
        if (forwardData == null) {
            return;
        }
        if (2 == forwardData.getShareType()) {
            ShareHelper.shareImage2QQ(this, forwardData.getImageURL(), qqListener);
        } else {
            ShareHelper.shareWeb2QQ(this, forwardData.getImageURL(), forwardData.getMiniProgramTitle(), forwardData.getDescription(),
                    forwardData.getTargetURL(), qqListener);
        }
    }

    @Override
    public void share2Qzone() {
        // Uses the same image-or-web choice as share2QQ, but through the QZone share calls.
        shareMedium = "qqZone";
        if (forwardData == null) {
            return;
        }
        if (2 == forwardData.getShareType()) {
            ShareHelper.shareImage2QQZone(this, forwardData.getImageURL(), qqListener);
        } else {
            ShareHelper.shareWeb2QQZone(this, forwardData.getImageURL(), forwardData.getMiniProgramTitle(), forwardData.getDescription(),
                    forwardData.getTargetURL(), qqListener);
        }
    }

    @Override
    public void share2Weibo() {
        // The Weibo-specific image URL is used when set, otherwise the general image URL. Content
        // type 11 must have a QR code file and fails with a toast without one; other types share a
        // web page and pass the isWeiboUploadImage flag.
        shareMedium = "weibo";
        if (forwardData == null) {
            return;
        }
        if (2 == forwardData.getShareType()) {
            ShareHelper.shareImage2Weibo(BaseApplication.app, this, weiboShareHandler,
                    TextUtils.isEmpty(forwardData.getWeiBoImageURL()) ? forwardData.getImageURL() : forwardData.getWeiBoImageURL());
        } else {
            //带二维码图片分享
            if (contentType == 11) {
                if (StringUtils.isEmpty(forwardData.getQCodefilePath())) {
                    showToast(R.string.share_fail, false);
                } else {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // The QR code image is passed as a file URI in a list, alongside the cover
                    // image and text.
                    uris.add(Uri.fromFile(new File(forwardData.getQCodefilePath())));
                    ShareHelper.shareWeb2Weibo(BaseApplication.app, this, weiboShareHandler, uris,
                            TextUtils.isEmpty(forwardData.getWeiBoImageURL()) ? forwardData.getImageURL() : forwardData.getWeiBoImageURL(),
                            forwardData.getWeiboText(), forwardData.getDescription(),
                            forwardData.getWeiboUrl());
                }
            } else {
                if (forwardData.getContentForwardingType() == 1 ||
                        forwardData.getContentForwardingType() == 13 ||
                        forwardData.getContentForwardingType() == 2) {
                    ShareHelper.shareWeb2Weibo(BaseApplication.app, this, weiboShareHandler,
                            TextUtils.isEmpty(forwardData.getWeiBoImageURL()) ? forwardData.getImageURL() : forwardData.getWeiBoImageURL(),
                            forwardData.getWeiboText(), forwardData.getDescription(),
                            forwardData.getWeiboUrl(), forwardData.isWeiboUploadImage());
                } else {
                    ShareHelper.shareWeb2Weibo(BaseApplication.app, this, weiboShareHandler,
                            TextUtils.isEmpty(forwardData.getWeiBoImageURL()) ? forwardData.getImageURL() : forwardData.getWeiBoImageURL(),
                            forwardData.getWeiboText(), forwardData.getDescription(),
                            forwardData.getWeiboUrl(), forwardData.isWeiboUploadImage());
                }
            }
        }
    }

    final void hideKeyboard() {
        // Uses the search box's window token, so it needs initViews to have run first.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    @Override
    public void share2Moment() {
        // Same as share2Wechat but with scene 1; the learning-story branch is absent, so content
        // type 16 is shared as a plain web page here.
        shareMedium = "weixinCircle";
        if (forwardData == null) {
            return;
        }
        if (2 == forwardData.getShareType()) {
            ShareHelper.shareImage2Weixin(BaseApplication.app, this,
                    forwardData.getImageURL(), wxApi, 1, "");
        } else {
            ShareHelper.shareWeb2Weixin(BaseApplication.app, this,
                    forwardData.getImageURL(), forwardData.getDescription(),
                    forwardData.getMiniProgramTitle(), forwardData.getTargetURL(), wxApi, 1, "");
        }
    }

    final void releaseSearch() {
        // Clears the query and then destroys the ContactsHelper instance; it runs before every
        // finish in this class and again in onDestroy.
        ContactsHelper.getInstance().qwertySearch(null);
        ContactsHelper.getInstance().destroy();
    }

    /**
     * 记录分享
     *
     * @param forwardType   分享类型
     * @param dataId        分享资源ID
     * @param relateIDLists 转发的目标范围和目标值 如：{"type":"group","relateIDList":
     *                      "17490,17527,17514"}
     */
    final void recordForwarding(String forwardType, long dataId, String relateIDLists) {
        if (forwardData == null) {
            return;
        }
        if ((forwardData.getContentForwardingType() == 11) &&
                (!("weixinCircle".equals(shareMedium) || "qqZone".equals(shareMedium) || "weibo".equals(shareMedium)))
                && "learningCircle".equals(shareMedium)) {

        }
        // No record is made without a type; for example, the "" passed for content types 17 and 19
        // stops here.
        if (StringUtils.isEmpty(forwardType)) {
            return;
        }

        // 所有的日记都需要转为动态类型
        String type = forwardType;
        long resourceId = dataId;
        // Diaries are always recorded as "feed" under their extra id. For example, type "chat"
        // with data id 100 and extra id 55 becomes a "feed" record for 55.
        if (forwardData.isForwardDiary()) {
            resourceId = forwardData.getExtraID();
            type = "feed";
        }
        // Sends "" instead of a missing resource name.
        String resourceName = !StringUtils.isEmpty(forwardData.getResourceName()) ?
                forwardData.getResourceName() : "";

        // The callback is given the resource id actually recorded, which is the extra id for
        // diaries.
        FeedForwardManager.obtain().forwardingRecord(type, resourceId, relateIDLists, resourceName
                , new ForwardRecordCallback(this, resourceId));
    }

}
