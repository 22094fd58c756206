/*
 * Runs a one-to-one chat screen: it builds the message fragment from the "userBean" intent extra,
 * sets the title and online-state subtitle for sessionId, and reacts to message taps that arrive
 * as RefreshModel events from ReFreshManage. onCreate registers this activity with ReFreshManage,
 * announces the open contact, and registers user-info, custom-notification, contact-change and
 * online-state observers. onDestroy reverses each of these steps. update() dispatches each event
 * by its numeric type, mostly by opening another screen. Custom notifications are shown only while
 * isForeground is true.
 */
package com.ixveno.light.msg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.netease.nim.uikit.message.ReFreshManage;
import com.netease.nim.uikit.message.RefreshModel;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nim.uikit.message.attachment.WebMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.R;
import com.ixveno.light.activity.VideoPlayerActivity;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.activity.vloglist.VlogListActivity;
import com.ixveno.light.album.activity.AlbumImageTextActivity;
import com.ixveno.light.album.activity.AlbumVideoActivity;
import com.ixveno.light.album.activity.MusicAlbumActivity;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.bean.PhotoGalleryBO;
import com.ixveno.light.live.activity.LiveBuyActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.light.msg.fragment.YunXinMessageFragment;
import com.ixveno.light.msg.netease.BaseMessageActivity;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.api.AlbumLiveApi;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import com.alibaba.fastjson.JSON;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 点对点聊天界面
 */
public class P2PConversationActivity extends BaseMessageActivity implements Observer {
  /**
   * Set true in onResume and false in onStop; onPause leaves it unchanged, so a paused but still
   * visible screen keeps showing typing toasts.
   */
  private boolean isForeground = false;

  /**
   * Created lazily on first registration and kept, so that onDestroy unregisters the same instance
   * it registered.
   */
  private UserInfoObserver userInfoObserver;
  /**
   * A type-2 model that is broadcast with the peer's accid when the screen opens and again with an
   * empty contact id when it is destroyed.
   */
  private RefreshModel refreshModel;
  private UserBean.UserBO userBean;
  /**
   * Stays 0 when there is no userBean extra. It is passed to the fragment as EXTRA_PEERID, forms
   * part of the memo-name key, and gates the type-19 profile route, which needs a positive value.
   */
  private long peerId;

  public static void start(UserBean.UserBO userBO, Context context, SessionCustomization customization, IMMessage anchor) {
    // Builds an OpenP2PChatTask from the arguments and runs it at once.
    new OpenP2PChatTask(userBO, customization, anchor, context).run();
  }

  @Override
  protected int getContentViewId() {
    return R.layout.nim_message_activity_2;
  }

  @Override
  protected YunXinMessageFragment fragment() {
    // Reads userBean here as well as in onCreate, so that peerId is already filled when the
    // fragment arguments are built.
    userBean = (UserBean.UserBO) getIntent().getSerializableExtra("userBean");
    if (userBean != null) {
      peerId = userBean.getId();
    }

    // The fragment's arguments are the intent's own extras plus the session type and peer id, so
    // the launching intent must carry extras.
    Bundle arguments = getIntent().getExtras();
    arguments.putSerializable("type", SessionTypeEnum.P2P);
    arguments.putLong("EXTRA_PEERID", peerId);

    YunXinMessageFragment fragment = new YunXinMessageFragment();
    // TAG is assigned through the class rather than an instance, so the value is shared by every
    // YunXinMessageFragment.
    YunXinMessageFragment.TAG = "道友聊天页";
    fragment.setArguments(arguments);
    fragment.setContainerId(R.id.content);
    return fragment;
  }

  @Override
  protected void initToolBar() {
    findView(R.id.team_back_fl).setOnClickListener(new P2PBackClickListener(this));
    title_tv = ((TextView)findView(R.id.title_tv));
    messageTextView = (TextView) findView(R.id.tv_message);
    setToolBar(R.id.toolbar, new NimToolBarOptions());
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setFullScreen(false, Color.parseColor("#ffffff"));
    // Registration comes before the broadcast below, so this activity also receives its own type-2
    // model, which update() ignores.
    ReFreshManage.getReFreshManage().addObserver(this);

    userBean = (UserBean.UserBO) getIntent().getSerializableExtra("userBean");
    // With no userBean, an empty contact id is announced.
    String contactID = userBean != null ? userBean.getAccid() : "";
    refreshModel = new RefreshModel(null, this, 2, null, contactID);
    ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);

    if (userBean != null) {
      peerId = userBean.getId();
    }

    // Both the title and the subtitle are derived from sessionId, which the base class supplies.
    requestBuddyInfo();
    displayOnlineState();
    registerObservers(true);
    setOnlineStateListening(true);

    View team_history_fl = findView(R.id.team_history_fl);
    if (!sessionId.equalsIgnoreCase("timing_test_1")){
      team_history_fl.setVisibility(View.GONE);
    }

    View team_more_history_fl = findView(R.id.team_history_fl);
    team_history_fl.setVisibility(View.GONE);
    team_more_history_fl.setVisibility(View.VISIBLE);
    // Opens the chat settings screen and passes it the same userBean the chat was opened with.
    team_more_history_fl.setOnClickListener(v -> {
      Intent intent = new Intent(P2PConversationActivity.this, PrivateLetterSettingActivity.class);
      intent.putExtra("userBean", userBean);
      startActivity(intent);
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing the contact id before notifying tells other listeners that no P2P contact is open
    // any more. The notify happens before deleteObserver, so this activity still receives the
    // notification and ignores it.
    refreshModel.setContactID("");
    ReFreshManage.getReFreshManage().notifyDataSetChange(refreshModel);
    ReFreshManage.getReFreshManage().deleteObserver(this);
    registerObservers(false);
    setOnlineStateListening(false);

    // Drops any pending messages so that ActivityWeakHandler delivers nothing after destruction.
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    isForeground = true;
  }

  @Override
  protected void onStop() {
    super.onStop();
    isForeground = false;
  }

  ////////////////////////////IM自定义消息///////////////////////////////////////////////////

  protected void showCommandMessage(CustomNotification message) {
    // While the screen is in the background, incoming command notifications are dropped rather
    // than queued.
    if (!isForeground) {
      return;
    }
    String content = message.getContent();
    try {
      // The content is expected to be a JSON object such as {"id":1}, which shows the typing
      // toast; {"id":2} does nothing. Any parse failure, including null content, is swallowed and
      // the notification is ignored.
      int command = JSON.parseObject(content).getIntValue("id");
      if (command == 1) {
        Toast.makeText(this, "对方正在输入...", Toast.LENGTH_LONG).show();
      }
    } catch (Exception ignored) {
    }
  }

  /////////////////////////////IM在线状态////////////////////////////////////////////////////

  final void displayOnlineState() {
    // When the UI kit has online state disabled, no subtitle is set.
    if (!NimUIKitImpl.enableOnlineState()) {
      return;
    }
    String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
    setSubTitle(detailContent);
  }

  private void setOnlineStateListening(boolean onlineStateListening) {
    if (!NimUIKitImpl.enableOnlineState()) {
      return;
    }

    // The same observer instance is added or removed depending on the flag.
    NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, onlineStateListening);

  }

  // 标题栏
  final void requestBuddyInfo() {

    // When sessionId is "timing_test_1", the fixed customerServiceName is shown as the title
    // instead of a looked-up name.
    if (sessionId.equalsIgnoreCase("timing_test_1")){
      title_tv.setText(customerServiceName+"");
    } else {
      // Looks up the local User record whose NetEase accid equals sessionId.
      User mUser  = UserDaoImpl.getInstance().getUserByNeteaseaccid(sessionId);
      if (mUser != null) {
        // A stored memo name, when not empty, takes precedence over the nickname. It is only
        // consulted when a local User record exists for sessionId.
        String modifyMemo = SpUtils.getString("SP_MODIFY_MEMO_NAME", "MODIFY_MEMO_NAME _" + BaseApplication.app.getUid() + "_" + peerId);
        title_tv.setText(TextUtils.isEmpty(modifyMemo)?mUser.getNickname() : modifyMemo);
      } else {
        // With no local record, the UI kit's own title name for the P2P account is used.
        title_tv.setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
      }
    }

  }

  private void registerObservers(boolean register) {
    if (register) {
      registerUserInfoObserver();
    } else {
      unregisterUserInfoObserver();
    }

    // The notification and contact observers are added or removed by the same flag, so calls with
    // true and false must come in pairs.
    NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
  }

  private void unregisterUserInfoObserver() {
    if (userInfoObserver != null) {
      NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
    }
  }

  private void registerUserInfoObserver() {
    if (userInfoObserver == null) {
      userInfoObserver = new P2PUserInfoObserver(this);
    }

    NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
  }

  @Override
  public void update(Observable o, Object arg) {
    // Only RefreshModel arguments are handled, and types not listed here, such as 2, are ignored.
    // For types 9 to 18 the model's contact id field carries the id of the shared content, not a
    // chat contact.
    if (arg instanceof RefreshModel) {
      final RefreshModel refreshModel = (RefreshModel) arg;
      int type = refreshModel.getType();
      if (type == 1) {
        IMMessage imMessage = refreshModel.getImMessage();
        // Only image messages start a gallery query. ImageGalleryCallback receives both the
        // message and the model.
        if (imMessage.getMsgType() == MsgTypeEnum.image) {
          IMUtils.getInstance().queryImageMessages(imMessage, new ImageGalleryCallback(P2PConversationActivity.this, imMessage, refreshModel));
        }
      } else if (type == 4) {
        TeamInvitedMessageAttachment attachment = (TeamInvitedMessageAttachment) refreshModel.getImMessage().getAttachment();
        // Without a network connection the team check is skipped and only a toast is shown.
        if (!SystemUtils.isNetworkAvailable()) {
          showToast(R.string.network_is_not_available, false);
          return;
        }

        IMUtils.getInstance().isMyTeam(attachment.getTeamID(), new TeamInviteCallback(P2PConversationActivity.this, attachment));
      } else if (type == 5) {
        VideoAttachment attachment = (VideoAttachment) refreshModel.getImMessage().getAttachment();
        String path = attachment.getPath();
        // The local video path is preferred, and the remote URL is used only when the path is
        // empty.
        if (StringUtils.isEmpty(path)) {
          path = attachment.getUrl();
        }

        Intent intent = new Intent(P2PConversationActivity.this, VideoPlayerActivity.class);
        intent.putExtra("VIDEO_PATH", path);
        startActivity(intent);
      } else if (type == 6) {
        IMMessage imMessage = refreshModel.getImMessage();
        String url = ((WebMessageAttachment) imMessage.getAttachment()).getUrlStr();
        String urlImage = ((WebMessageAttachment) imMessage.getAttachment()).getUrlImage();
        Intent intent = new Intent();
        intent.setClass(P2PConversationActivity.this, WebViewActivity.class);
        intent.putExtra("ACTIVITY_URL", url);
        intent.putExtra("ACTIVITY_SHARE_ICON_URL", urlImage);
        startActivity(intent);
      } else if (type == 8) {
        IMMessage iMMessage = refreshModel.getImMessage();
        // Forwards the message with content forwarding type 5 and waits for a result under request
        // code 110.
        ForwardShareInfo shareInfo = ForwardShareInfo.Builder().setIMMessage(iMMessage).setContentForwardingType(5).build();
        Intent intent = new Intent(this, ForwardingActivity.class);
        intent.putExtra("forward_data", shareInfo);
        startActivityForResult(intent, 110);
      } else if (type == 9) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          Intent intent = new Intent(this, DiaryDetailsActivity.class);
          // The id must be a decimal number; a non-numeric id makes Long.parseLong throw
          // NumberFormatException.
          intent.putExtra("STUDY_DIARY_ID", Long.parseLong(contentID));
          intent.putExtra("pageSource", pageSourceName);
          startActivity(intent);
        }
      } else if (type == 10) {
        String contentID = refreshModel.getContactID();

        if (!TextUtils.isEmpty(contentID)) {
          // While the intercom window is floating, the vlog list is not opened.
          if (BaseApplication.isIntercomFloating()) return;

          Intent intent = new Intent(this, VlogListActivity.class);
          intent.putExtra("STUDY_DIARY_ID", Long.parseLong(contentID));
          intent.putExtra("pageSource", pageSourceName);
          startActivity(intent);
        }
      } else if (type == 11) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          SpLiveActivity.openAct(this, contentID);
        }
      } else if (type == 12) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          // Types 12 to 16 map to creation types 1 to 5, with a verify code of 2, 1, 1, 1 and 3
          // respectively; for example, type 13 becomes creation type 2 with code 1.
          openContentWithAuthorCheck(1, contentID, refreshModel.getAuthorTId(), 2);
        }
      } else if (type == 13) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          openContentWithAuthorCheck(2, contentID, refreshModel.getAuthorTId(), 1);
        }
      } else if (type == 14) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          openContentWithAuthorCheck(3, contentID, refreshModel.getAuthorTId(), 1);
        }
      } else if (type == 15) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          openContentWithAuthorCheck(4, contentID, refreshModel.getAuthorTId(), 1);
        }
      } else if (type == 16) {
        String contentID = refreshModel.getContactID();
        if (!TextUtils.isEmpty(contentID)) {
          openContentWithAuthorCheck(5, contentID, refreshModel.getAuthorTId(), 3);
        }
      } else if (type == 17) {
        String contentID = refreshModel.getContactID();
        // No empty check is made here, and roomId is passed as a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", contentID);
        RouterUtils.open(this, "ACTIVITY_STUDY_ROOM_DETAIL", params);
      } else if (type == 18) { // 对讲分享
        String contentID = refreshModel.getContactID();
        // Opens the intercom page only when IntercomService.unConnectBeforeEnterNotSameChannel
        // returns true for this channel number.
        if (IntercomService.unConnectBeforeEnterNotSameChannel(this, contentID)){
          HashMap<String, Object> params = new HashMap<>();
          params.put("channelNo", contentID);
          RouterUtils.open(this, "ACTIVITY_SHUDONG_INTERCOM_PAGE", params);
        }
      } else if(type == 19) {
        if(peerId > 0){
          HashMap<String, Object> params = new HashMap<>();
          // The id is narrowed to int for the route parameter.
          params.put("USER_ID", (int) peerId);
          RouterUtils.open(this, "ACTIVITY_USER_HOME_PAGE_NEW",params);
        }
      }
    }
  }

  /**
   * A non-zero authorId is compared with the current uid, so the choice between the "mine" screen
   * and the "others" screen is made locally. When authorId is 0 the author is unknown: a loading
   * indicator is shown and the server is asked through verifyAlbumLiveQa with qaType, and
   * VerifyAlbumLiveQaCallback receives the type and content id. Example: a type-16 tap with
   * authorId 0 sends qaType 3.
   */
  private void openContentWithAuthorCheck(int type, String contentID, long authorId, int qaType) {
    if (authorId != 0) {
      if (authorId == BaseApplication.app.getUid()) {
        openMyCreation(type, contentID);
      } else {
        openOthersCreation(type, contentID);
      }
    } else {
      showLoading();
      AlbumLiveApi.obtain().verifyAlbumLiveQa(qaType, contentID, new VerifyAlbumLiveQaCallback(this, type, contentID));
    }
  }

  /**
   * Types 2, 3 and 4 all open the same album detail screen. Types 2 to 5 parse contentID as an
   * int, which throws NumberFormatException for non-numeric values or values outside the int
   * range, while type 1 passes the string unchanged.
   */
  final void openMyCreation(int type, String contentID) {
    if (type == 1) { // 付费直播
      PayLiveDetailActivity.Companion.launch(this, contentID);
    } else if (type == 2 || type == 3 || type == 4) {
      AlbumDetailActivity.Companion.launch(this, Integer.parseInt(contentID));
    } else if (type == 5) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("roomId", Integer.parseInt(contentID));
      RouterUtils.open(this, "ACTIVITY_ANSWERING_ROOM_MYSELF_LIST", params);
    }
  }

  /**
   * The "others" route opens a separate screen for each creation type, passing 0 as the third
   * argument for types 2 to 4. Type 5 uses a different route and parameter name from the "mine"
   * route.
   */
  final void openOthersCreation(int type, String contentID) {
    if (type == 1) { // 付费直播
      LiveBuyActivity.openAct(this, contentID);
    } else if (type == 2) { // 图文
      AlbumImageTextActivity.Companion.launch(this, contentID, 0);
    } else if (type == 3) { // 视频
      AlbumVideoActivity.Companion.launch(this, contentID, 0);
    } else if (type == 4) { // 音频
      MusicAlbumActivity.launch(this, contentID, 0);
    } else if (type == 5) {

      HashMap<String, Object> params = new HashMap<>();
      params.put("questionRoomId", Integer.parseInt(contentID));
      RouterUtils.open(this, "ACTIVITY_ANSWERING_ROOM", params);
    }
  }

  /**
   * The remote URL is preferred over the local file path. When both are empty the method returns
   * null, so callers must handle null. The GIF flag is derived from the attachment's file
   * extension.
   */
  PhotoGalleryBO buildPhotoGalleryBO(ImageAttachment attachment) {
    String path = attachment.getUrl();
    int height = attachment.getHeight();
    int width = attachment.getWidth();
    boolean isGif = ImageUtil.isGif(attachment.getExtension());

    PhotoGalleryBO data = new PhotoGalleryBO();
    data.setGif(isGif);
    data.setWidth(width);
    data.setHeight(height);

    String localPath = attachment.getPath();
    if (!TextUtils.isEmpty(path)) {
      data.setImageUrl(path);
    } else if (!TextUtils.isEmpty(localPath)) {
      // 本地
      data.setImageUrl(localPath);
    } else {
      return null;
    }
    return data;
  }

  ///////////////////////////////////其他///////////////////////////////////////

  private static class ActivityWeakHandler extends Handler {
    /**
     * A WeakReference, so that queued messages do not keep a destroyed activity reachable.
     * handleMessage returns early once the reference has been cleared.
     */
    private final WeakReference<P2PConversationActivity> activityRef;

    public ActivityWeakHandler(P2PConversationActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      if (activityRef.get() == null) {
        return;
      }

      activityRef.get().handMsg(msg);
    }
  }

  public void handMsg(Message msg) {
  }

  TextView title_tv;
  private TextView messageTextView;

  /**
   * Created during field initialisation, so it is bound to this instance before onCreate runs.
   */
  private final Handler handler = new ActivityWeakHandler(this);

  /**
   * These observers are created once with this activity, and the same instances are used both to
   * register and to unregister.
   */
  OnlineStateChangeObserver onlineStateObserver = new P2POnlineStateObserver(this);

  ContactChangedObserver contactChangedObserver = new P2PContactChangedObserver(this);

  com.netease.nimlib.sdk.Observer<CustomNotification> customNotificationObserver = new P2PCommandObserver(this);

  /**
   * Used as the title when sessionId is "timing_test_1".
   */
  String customerServiceName = "客服(繁忙，请留言)";

  /**
   * Sent as the "pageSource" extra when the diary and vlog screens are opened.
   */
  private String pageSourceName = "好友聊天";

  @Override
  public String getTag() {
    return "道友聊天页";
  }
}
